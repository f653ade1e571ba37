/*
 * Customer record used as a picker entry: it extends BaseInfo and implements IPickerViewData, and
 * getPickerViewText supplies CUSTNAME as the displayed text. getTelephone picks one phone number,
 * preferring PHONE and falling back to TELNO.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;

public class CustomerInfo extends BaseInfo implements IPickerViewData {

    /**
     * Fields are package-private, so classes in this package can read or write them directly and
     * bypass the nullToString getters.
     */
    String ADDRESS;

    int COUNTS;

    String CUSTID;

    String CUSTNAME;

    String PHONE;

    int RN;

    String SITEID;

    String TELNO;

    public String getADDRESS() {
        return StringUtils.nullToString(ADDRESS);
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getCUSTID() {
        return CUSTID;
    }

    public void setCUSTID(String CUSTID) {
        this.CUSTID = CUSTID;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getPHONE() {
        return StringUtils.nullToString(PHONE);
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getSITEID() {
        return SITEID;
    }

    public void setSITEID(String SITEID) {
        this.SITEID = SITEID;
    }

    public String getTELNO() {
        return StringUtils.nullToString(TELNO);
    }

    public void setTELNO(String TELNO) {
        this.TELNO = TELNO;
    }

    @Override
    public String getPickerViewText() {
        // Returns the raw field, so a customer with no name gives the picker null.
        return CUSTNAME;
    }

    public String getTelephone(){
        // Uses com.neo.duan's StringUtils.isBlank rather than the app's own StringUtils, and both
        // branches read through nullToString getters; for example, an empty PHONE with TELNO set
        // returns TELNO.
        if(com.neo.duan.utils.StringUtils.isBlank(getPHONE())){
            return getTELNO();
        }else {
            return getPHONE();
        }
    }
}
