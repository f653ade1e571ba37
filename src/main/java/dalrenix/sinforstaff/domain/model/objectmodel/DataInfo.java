/*
 * Dictionary entry holding an id, a display name and a type id. A pickerview list can show it
 * directly, because getPickerViewText returns the name.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

public class DataInfo extends BaseInfo implements IPickerViewData {

    /**
     * All three fields start as empty strings, so getters return "" rather than null unless a
     * setter or the constructor stores null.
     */
    private String DICTID = "";
    private String DICTNAME = "";
    private String TYPEID = "";

    public DataInfo() {
    }

    public DataInfo(String DICTID, String DICTNAME, String TYPEID) {
        this.DICTID = DICTID;
        this.DICTNAME = DICTNAME;
        this.TYPEID = TYPEID;
    }

    public String getDICTID() {
        return DICTID;
    }

    public void setDICTID(String DICTID) {
        this.DICTID = DICTID;
    }

    public String getDICTNAME() {
        return DICTNAME;
    }

    public void setDICTNAME(String DICTNAME) {
        this.DICTNAME = DICTNAME;
    }

    public String getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(String TYPEID) {
        this.TYPEID = TYPEID;
    }

    @Override
    public String getPickerViewText() {
        return this.DICTNAME;
    }
}
