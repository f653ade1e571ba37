/*
 * A dictionary entry with a check flag. The constructor takes the name before the id and stores
 * both through inherited setters, and isChecked starts false.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class ReprintInfo extends DataInfo {

	public ReprintInfo(String DICTNAME,String DICTID){
		setDICTID(DICTID);
		setDICTNAME(DICTNAME);
	}
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
