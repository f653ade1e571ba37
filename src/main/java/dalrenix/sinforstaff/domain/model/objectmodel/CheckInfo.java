/*
 * Gson-mapped shipment order record holding order and goods ids, sender and receiver details,
 * money, weight, pay and sign status, and a comma-joined SUBLIST. The getters shape values
 * unevenly. ENTERTIME and SENDDATE pass through StringUtils.changeDateString, and many receiver
 * and delivery strings pass through StringUtils.nullToString. SENDADDRESS and SENDMAN substitute 无
 * (none) for null, and the rest return the stored value untouched. getRecePeople and
 * getSUBLIST_SIZE derive display values from those shaped getters rather than from the raw fields.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class CheckInfo extends BaseDataModel {

    /**
     * Field names are the JSON keys as default Gson reads them; absent int or float keys stay 0.
     */
    private int COUNTS;

    private String ENTERTIME;

    private String ENTERUSER;

    /**
     * Amounts are held as binary float, so a value such as 0.1 is stored only approximately.
     */
    private float GOODSMONEY;

    private float MONEY;

    private String ORDERID;

    private int ORDERSTATUS;

    private int RN;

    private String SENDADDRESS;

    private String SENDMAN;

    private String SENDPHONE;

    private String CALLID;

    private String SENDDATE;

    /**
     * Kept as a string, unlike the float amounts above; no numeric parsing is done here.
     */
    private String ARRIVEMONEY;

    private String DELIVERYSITE;

    private String DELIVERYUSER;

    private String GOODSID;

    private int ISPAYED;

    private String PACKNUM;

    private String PAYMENTID;

    private String READWEIGHT;

    private String RECEADDRESS;

    private String RECEAREA;

    private String RECECOMPANY;

    private String RECEMAN;

    private String RECEPHONE;

    private String RECESITENAME;

    private String SENDAREA;

    private String SENDCOMPANY;

    private int SIGNSTATUS;

    private String STATUS;

    private String SUBLIST;

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getENTERTIME() {
        return StringUtils.changeDateString(ENTERTIME);
    }

    public void setENTERTIME(String ENTERTIME) {
        this.ENTERTIME = ENTERTIME;
    }

    /**
     * Returned as stored, so this can be null when the key was absent; the same holds for ORDERID,
     * SENDPHONE, PACKNUM, PAYMENTID, READWEIGHT, RECESITENAME, SENDAREA, SENDCOMPANY, STATUS and
     * SUBLIST.
     */
    public String getENTERUSER() {
        return ENTERUSER;
    }

    public void setENTERUSER(String ENTERUSER) {
        this.ENTERUSER = ENTERUSER;
    }

    public float getGOODSMONEY() {
        return GOODSMONEY;
    }

    public void setGOODSMONEY(float GOODSMONEY) {
        this.GOODSMONEY = GOODSMONEY;
    }

    public float getMONEY() {
        return MONEY;
    }

    public void setMONEY(float MONEY) {
        this.MONEY = MONEY;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public int getORDERSTATUS() {
        return ORDERSTATUS;
    }

    public void setORDERSTATUS(int ORDERSTATUS) {
        this.ORDERSTATUS = ORDERSTATUS;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    /**
     * Only null is replaced; an empty or whitespace string from the reply is returned as is, not
     * as 无.
     */
    public String getSENDADDRESS() {
        if(SENDADDRESS==null){
            return "无";
        }else {
            return SENDADDRESS;
        }

    }

    public void setSENDADDRESS(String SENDADDRESS) {
        this.SENDADDRESS = SENDADDRESS;
    }

    /**
     * Same null-only rule as getSENDADDRESS.
     */
    public String getSENDMAN() {
        if(SENDMAN==null){
            return "无";
        }else {
            return SENDMAN;
        }

    }

    public void setSENDMAN(String SENDMAN) {
        this.SENDMAN = SENDMAN;
    }

    /**
     * No nullToString here, unlike getRECEPHONE, so callers may receive null.
     */
    public String getSENDPHONE() {
        return SENDPHONE;
    }

    public void setSENDPHONE(String SENDPHONE) {
        this.SENDPHONE = SENDPHONE;
    }

    public String getCALLID() {
        return StringUtils.nullToString(CALLID);
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    public String getSENDDATE() {
        return StringUtils.changeDateString(SENDDATE);
    }

    public void setSENDDATE(String SENDDATE) {
        this.SENDDATE = SENDDATE;
    }

    public String getARRIVEMONEY() {
        return StringUtils.nullToString(ARRIVEMONEY);
    }

    public void setARRIVEMONEY(String ARRIVEMONEY) {
        this.ARRIVEMONEY = ARRIVEMONEY;
    }

    public String getDELIVERYSITE() {
        return StringUtils.nullToString(DELIVERYSITE);
    }

    public void setDELIVERYSITE(String DELIVERYSITE) {
        this.DELIVERYSITE = DELIVERYSITE;
    }

    public String getDELIVERYUSER() {
        return StringUtils.nullToString(DELIVERYUSER);
    }

    public void setDELIVERYUSER(String DELIVERYUSER) {
        this.DELIVERYUSER = DELIVERYUSER;
    }

    public String getGOODSID() {
        return StringUtils.nullToString(GOODSID);
    }

    public void setGOODSID(String GOODSID) {
        this.GOODSID = GOODSID;
    }

    public int getISPAYED() {
        return ISPAYED;
    }

    public void setISPAYED(int ISPAYED) {
        this.ISPAYED = ISPAYED;
    }

    public String getPACKNUM() {
        return PACKNUM;
    }

    public void setPACKNUM(String PACKNUM) {
        this.PACKNUM = PACKNUM;
    }

    public String getPAYMENTID() {
        return PAYMENTID;
    }

    public void setPAYMENTID(String PAYMENTID) {
        this.PAYMENTID = PAYMENTID;
    }

    public String getREADWEIGHT() {
        return READWEIGHT;
    }

    public void setREADWEIGHT(String READWEIGHT) {
        this.READWEIGHT = READWEIGHT;
    }

    public String getRECEADDRESS() {
        return StringUtils.nullToString(RECEADDRESS);
    }

    public void setRECEADDRESS(String RECEADDRESS) {
        this.RECEADDRESS = RECEADDRESS;
    }

    public String getRECEAREA() {
        return StringUtils.nullToString(RECEAREA);
    }

    public void setRECEAREA(String RECEAREA) {
        this.RECEAREA = RECEAREA;
    }

    public String getRECECOMPANY() {
        return StringUtils.nullToString(RECECOMPANY);
    }

    public void setRECECOMPANY(String RECECOMPANY) {
        this.RECECOMPANY = RECECOMPANY;
    }

    public String getRECEMAN() {
        return StringUtils.nullToString(RECEMAN);
    }

    public void setRECEMAN(String RECEMAN) {
        this.RECEMAN = RECEMAN;
    }

    public String getRECEPHONE() {
        return StringUtils.nullToString(RECEPHONE);
    }

    public void setRECEPHONE(String RECEPHONE) {
        this.RECEPHONE = RECEPHONE;
    }

    public String getRECESITENAME() {
        return RECESITENAME;
    }

    public void setRECESITENAME(String RECESITENAME) {
        this.RECESITENAME = RECESITENAME;
    }

    public String getSENDAREA() {
        return SENDAREA;
    }

    public void setSENDAREA(String SENDAREA) {
        this.SENDAREA = SENDAREA;
    }

    public String getSENDCOMPANY() {
        return SENDCOMPANY;
    }

    public void setSENDCOMPANY(String SENDCOMPANY) {
        this.SENDCOMPANY = SENDCOMPANY;
    }

    public int getSIGNSTATUS() {
        return SIGNSTATUS;
    }

    public void setSIGNSTATUS(int SIGNSTATUS) {
        this.SIGNSTATUS = SIGNSTATUS;
    }

    // 收件人为空时用收件公司代替
    public String getRecePeople(){
        // Both candidates come from nullToString getters, so the blank test and the returned
        // company are both the converted values.
        if(StringUtils.isBlank(getRECEMAN())){
            return getRECECOMPANY();
        }else {
            return getRECEMAN();
        }
    }

    /**
     * STATUS is a string while ORDERSTATUS and SIGNSTATUS are ints; none of them is mapped to a
     * label in this class.
     */
    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSUBLIST() {
        return SUBLIST;
    }

    /**
     * Counts comma-separated entries: "A1,A2,A3" gives 3, and "A1,A2," gives 2 because split drops
     * trailing empty pieces, while "A1,,A2" still gives 3.
     */
    public int getSUBLIST_SIZE(){
        String sublist=StringUtils.nullToString(SUBLIST);
        String[] sublists=sublist.split(",");
        // The isEmpty test is needed because "".split(",") returns one empty element, which would
        // otherwise count as 1; a lone "," splits to zero elements and also falls through to 0.
        if(!sublist.isEmpty()&&sublists.length>0){
            return sublists.length;
        }
        return 0;
    }

    public void setSUBLIST(String SUBLIST) {
        this.SUBLIST = SUBLIST;
    }
}
