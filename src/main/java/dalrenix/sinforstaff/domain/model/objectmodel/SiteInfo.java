/*
 * A site entry that doubles as a picker item, because getPickerViewText returns SITENAME. The
 * other fields are plain values with no checks, and the int fields read 0 until set.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

public class SiteInfo extends BaseInfo implements IPickerViewData {
    private String SITENAME;
    /**
     * LENGTH is kept as a String rather than a number, so callers must parse it themselves.
     */
    private String LENGTH;
    private String SITEID;
    private int RN;
    private int COUNTS;

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getSITENAME() {
        return SITENAME;
    }

    public void setSITENAME(String SITENAME) {
        this.SITENAME = SITENAME;
    }

    public String getLENGTH() {
        return LENGTH;
    }

    public void setLENGTH(String LENGTH) {
        this.LENGTH = LENGTH;
    }

    public String getSITEID() {
        return SITEID;
    }

    public void setSITEID(String SITEID) {
        this.SITEID = SITEID;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    /**
     * Returns SITENAME as it is stored, so an entry whose name was never set gives the picker null
     * text.
     */
    @Override
    public String getPickerViewText() {
        return SITENAME;
    }
}
