/*
 * Carries two strings on top of BaseModel, AreasDataUrl and AreasUpdated, each with a getter and
 * setter. toString prints both values in quotes, for example GetareasversionInfo{AreasDataUrl='x',
 * AreasUpdated='y'}.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;

public class GetareasversionInfo extends BaseModel {
	private String AreasDataUrl;
	private String AreasUpdated;

	public String getAreasDataUrl() {
		return AreasDataUrl;
	}

	public void setAreasDataUrl(String areasDataUrl) {
		AreasDataUrl = areasDataUrl;
	}

	public String getAreasUpdated() {
		return AreasUpdated;
	}

	public void setAreasUpdated(String areasUpdated) {
		AreasUpdated = areasUpdated;
	}

	@Override
	public String toString() {
		// String concatenation turns a null field into the text null between the quotes.
		return "GetareasversionInfo{" +
				"AreasDataUrl='" + AreasDataUrl + '\'' +
				", AreasUpdated='" + AreasUpdated + '\'' +
				'}';
	}
}
