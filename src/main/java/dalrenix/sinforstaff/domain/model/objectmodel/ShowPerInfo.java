/*
 * A DataInfo entry made from a name and an id, with a checked flag that starts false.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class ShowPerInfo extends DataInfo{
	boolean isChecked;

	/**
	 * Takes the name first and the id second, and stores them as DICTNAME and DICTID.
	 */
	public ShowPerInfo(String name, String id) {
		this.setDICTID(id);
		this.setDICTNAME(name);	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

}
