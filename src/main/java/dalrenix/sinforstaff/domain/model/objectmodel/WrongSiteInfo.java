/*
 * Holds one area row with counts and money and weight values kept as strings. Through
 * IPickerViewData it gives the pickerview library the AREANAME as the text to show for each row.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

public class WrongSiteInfo extends BaseInfo implements IPickerViewData {

    /**
     * OFSITE: :101232,    *网点id*
     * ARRIVEMONEY: 0,  *代收金额*
     * AREAID: 39,      *点部id*
     * GOODMAX: :4910   *最大重量*
     */
    private int COUNTS;
    private String AREANAME;
    private String AREAID;
    private String ARRIVEMONEY;
    private String GOODMAX;
    private String OFSITE;
    private String AREACODE;
    private int RN;

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }

    public String getARRIVEMONEY() {
        return ARRIVEMONEY;
    }

    public void setARRIVEMONEY(String ARRIVEMONEY) {
        this.ARRIVEMONEY = ARRIVEMONEY;
    }

    public String getGOODMAX() {
        return GOODMAX;
    }

    public void setGOODMAX(String GOODMAX) {
        this.GOODMAX = GOODMAX;
    }

    public String getOFSITE() {
        return OFSITE;
    }

    public void setOFSITE(String OFSITE) {
        this.OFSITE = OFSITE;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    /**
     * The pickerview library calls this to label the row in a picker. It returns AREANAME as it
     * is, so a row with no AREANAME set returns null as its label.
     */
    @Override
    public String getPickerViewText() {
        return AREANAME;
    }
}
