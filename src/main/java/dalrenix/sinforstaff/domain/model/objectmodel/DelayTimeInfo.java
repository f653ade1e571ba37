/*
 * Same shape as DefaultInfo: a dictionary entry plus a checked flag that defaults to false.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class DelayTimeInfo extends DataInfo {
    boolean isChecked;

    /**
     * The name comes before the id, and TYPEID stays empty.
     */
    public DelayTimeInfo(String name, String id) {
        setDICTID(id);
        setDICTNAME(name);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
