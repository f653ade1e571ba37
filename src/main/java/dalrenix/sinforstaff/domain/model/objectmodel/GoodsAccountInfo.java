/*
 * Refund record for one order, with the amount, a refund flag, the people involved and the time.
 * statusStr turns the flag into a display label. getRETTIME converts the time through
 * StringUtils.changeDateString, and getORDERID passes through StringUtils.nullToString; every
 * other getter returns the stored value.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class GoodsAccountInfo extends BaseDataModel {
    private int COUNTS;
    private String OFSITENAME;
    private String RETTIME;
    private String ORDERID; // 订单号
    private String RETFLAG; // 返款状态
    /**
     * Kept as a float, so amounts like 0.1 are held only approximately.
     */
    private float RETMONEY; // 返款金额
    private int RN;
    private String SENDCUSTNAME; // 寄件人
    private String RETMANNAME; // 返款人

    public String getOFSITENAME() {
        return OFSITENAME;
    }

    public void setOFSITENAME(String OFSITENAME) {
        this.OFSITENAME = OFSITENAME;
    }

    public String getRETTIME() {
        return StringUtils.changeDateString(RETTIME);
    }

    public void setRETTIME(String RETTIME) {
        this.RETTIME = RETTIME;
    }

    public String getORDERID() {
        return StringUtils.nullToString(ORDERID);
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getRETFLAG() {
        return RETFLAG;
    }

    public void setRETFLAG(String RETFLAG) {
        this.RETFLAG = RETFLAG;
    }

    public float getRETMONEY() {
        return RETMONEY;
    }

    public void setRETMONEY(float RETMONEY) {
        this.RETMONEY = RETMONEY;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getSENDCUSTNAME() {
        return SENDCUSTNAME;
    }

    public void setSENDCUSTNAME(String SENDCUSTNAME) {
        this.SENDCUSTNAME = SENDCUSTNAME;
    }

    public String getRETMANNAME() {
        return RETMANNAME;
    }

    public void setRETMANNAME(String RETMANNAME) {
        this.RETMANNAME = RETMANNAME;
    }

    /**
     * Only the exact string "1" counts as refunded: null gives "", "1" gives "已返款", and any other
     * value, including "" or "0", gives "未返款".
     */
    public String statusStr() {
        // Checked first, so the equals call below never runs on null.
        if (RETFLAG == null) {
            return "";
        } else if (RETFLAG.equals("1")) {
            return "已返款";
        } else {
            return "未返款";
        }
    }

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }
}
