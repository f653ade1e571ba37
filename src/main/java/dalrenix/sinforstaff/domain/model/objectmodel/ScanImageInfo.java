/*
 * Carries a single GUID string on top of BaseDataModel, with a plain getter and setter.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class ScanImageInfo extends BaseDataModel {

	private String GUID;

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String gUID) {
		GUID = gUID;
	}
}
