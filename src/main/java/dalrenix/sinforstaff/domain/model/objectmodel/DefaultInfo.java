/*
 * Selectable dictionary entry with a checked flag that starts false.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class DefaultInfo extends DataInfo {
    boolean isChecked; //选择状态，false未选择

    /**
     * Takes the name before the id, unlike DataInfo's id-first constructor; TYPEID keeps its
     * initial empty string.
     */
    public DefaultInfo(String name, String id) {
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
