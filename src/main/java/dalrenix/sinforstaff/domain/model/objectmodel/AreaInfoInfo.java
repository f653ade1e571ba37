/*
 * Holds one area row whose AREANAME doubles as the label a pickerview wheel shows through
 * IPickerViewData.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

public class AreaInfoInfo extends BaseInfo implements IPickerViewData {
    private int RN;
    /**
     * The string fields start as empty strings, so their getters return empty text rather than
     * null unless a setter is given null.
     */
    private String OFSITE="";
    private int COUNTS;
    private String AREAID="";
    private String ARRIVEMONEY="";
    private String AREANAME="";

    public String getAREANAME() {
        return AREANAME;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getARRIVEMONEY() {
        return ARRIVEMONEY;
    }

    public void setARRIVEMONEY(String ARRIVEMONEY) {
        this.ARRIVEMONEY = ARRIVEMONEY;
    }


    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getOFSITE() {
        return OFSITE;
    }

    public void setOFSITE(String OFSITE) {
        this.OFSITE = OFSITE;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }

    /**
     * The picker displays only the area name; AREAID and the other fields are not part of the
     * shown text.
     */
    @Override
    public String getPickerViewText() {
        return AREANAME;
    }
}
