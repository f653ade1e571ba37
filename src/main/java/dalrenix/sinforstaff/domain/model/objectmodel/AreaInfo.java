/*
 * Read-only area row that doubles as a picker entry labelled by its name.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

/**
 * 省市区表的一行: LEVELID 1 省, 2 市, 3 区县; PARENTID 上级区域; STATE 1 为启用
 */
public class AreaInfo extends BaseInfo implements IPickerViewData {
    /**
     * Id and name start as empty strings while PARENTID stays null, so an unfilled row still gives
     * the picker a non-null label.
     */
    private String AREAID = "";
    private String AREANAME = "";
    private String PARENTID;
    private int LEVELID;
    private int STATE;

    public String getAREAID() {
        return AREAID;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public int getLEVELID() {
        return LEVELID;
    }

    public int getSTATE() {
        return STATE;
    }

    /**
     * Only the name is shown, so ids never reach the picker's text.
     */
    @Override
    public String getPickerViewText() {
        return AREANAME;
    }
}
