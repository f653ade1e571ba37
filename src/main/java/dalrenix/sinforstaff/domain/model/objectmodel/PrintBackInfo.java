/*
 * Dictionary entry with a checked flag; the constructor takes the name first and the id second.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class PrintBackInfo extends DataInfo {
    public PrintBackInfo(String dictName, String dictId) {
        setDICTID(dictId);
        setDICTNAME(dictName);
    }
    boolean isChecked ;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
