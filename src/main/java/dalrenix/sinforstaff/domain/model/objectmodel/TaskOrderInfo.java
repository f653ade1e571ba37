/*
 * A task record whose getters mostly return their fields as stored. Four getters differ:
 * getCALLID, getREASON and getSEQID pass their field through StringUtils.nullToString, and
 * getENTERTIME passes its field through StringUtils.changeDateString. Setters store values
 * unchanged, so for those four fields the value read back can differ from the value that was set.
 * The conversion runs again on every read, and the field itself keeps the raw string.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class TaskOrderInfo extends BaseDataModel {
    private String CALLID;
    private int COUNTS;
    private String ENTERTIME;
    /**
     * FREIGHT and GOODSMONEY are float and keep only about seven significant digits, so larger
     * amounts lose their cents.
     */
    private float FREIGHT;
    private float GOODSMONEY;
    private int ORDERSTATUS;
    private String REASON;
    private String RECEMAN;
    private int RN;
    private int TASKSTATUS;
    private String RECEADDRESS;
    private String RECECOMPANY;
    private String RECEPHONE;
    private String SENDADDRESS;
    private String SENDMAN;
    private String SENDPHONE;
    private String SEQID;

    /**
     * Returns the result of StringUtils.nullToString rather than the raw field, and the stored
     * CALLID is left unchanged.
     */
    public String getCALLID() {
        return StringUtils.nullToString(CALLID);
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    /**
     * Converts the stored ENTERTIME through StringUtils.changeDateString on each call, so setting
     * a value and then getting it need not give back the same string.
     */
    public String getENTERTIME() {
        return StringUtils.changeDateString(ENTERTIME);
    }

    public void setENTERTIME(String ENTERTIME) {
        this.ENTERTIME = ENTERTIME;
    }

    public float getFREIGHT() {
        return FREIGHT;
    }

    public void setFREIGHT(float FREIGHT) {
        this.FREIGHT = FREIGHT;
    }

    public float getGOODSMONEY() {
        return GOODSMONEY;
    }

    public void setGOODSMONEY(float GOODSMONEY) {
        this.GOODSMONEY = GOODSMONEY;
    }

    public int getORDERSTATUS() {
        return ORDERSTATUS;
    }

    public void setORDERSTATUS(int ORDERSTATUS) {
        this.ORDERSTATUS = ORDERSTATUS;
    }

    /**
     * Handled the same way as CALLID: the raw REASON stays in the field, and only the returned
     * value is passed through nullToString.
     */
    public String getREASON() {
        return StringUtils.nullToString(REASON);
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    /**
     * Unlike CALLID, REASON and SEQID, this getter and the other contact getters return the field
     * as stored, so they can return null.
     */
    public String getRECEMAN() {
        return RECEMAN;
    }

    public void setRECEMAN(String RECEMAN) {
        this.RECEMAN = RECEMAN;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public int getTASKSTATUS() {
        return TASKSTATUS;
    }

    public void setTASKSTATUS(int TASKSTATUS) {
        this.TASKSTATUS = TASKSTATUS;
    }

    public String getRECEADDRESS() {
        return RECEADDRESS;
    }

    public void setRECEADDRESS(String RECEADDRESS) {
        this.RECEADDRESS = RECEADDRESS;
    }

    public String getRECECOMPANY() {
        return RECECOMPANY;
    }

    public void setRECECOMPANY(String RECECOMPANY) {
        this.RECECOMPANY = RECECOMPANY;
    }

    public String getRECEPHONE() {
        return RECEPHONE;
    }

    public void setRECEPHONE(String RECEPHONE) {
        this.RECEPHONE = RECEPHONE;
    }

    public String getSENDADDRESS() {
        return SENDADDRESS;
    }

    public void setSENDADDRESS(String SENDADDRESS) {
        this.SENDADDRESS = SENDADDRESS;
    }

    public String getSENDMAN() {
        return SENDMAN;
    }

    public void setSENDMAN(String SENDMAN) {
        this.SENDMAN = SENDMAN;
    }

    public String getSENDPHONE() {
        return SENDPHONE;
    }

    public void setSENDPHONE(String SENDPHONE) {
        this.SENDPHONE = SENDPHONE;
    }

    /**
     * SEQID goes through the same nullToString step as CALLID and REASON.
     */
    public String getSEQID() {
        return StringUtils.nullToString(SEQID);
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }
}
