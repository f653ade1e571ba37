/*
 * Record for one returned-goods entry, holding ids, sender details, dates and signing details.
 * Setters keep the raw values. On read, the ids, the sender name and the signing info pass through
 * StringUtils.nullToString, and the two dates pass through StringUtils.changeDateString.
 * SENDCOMPANY and STATUS come back untouched.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;

public class FanhuiInfo extends BaseInfo {
    public static final int OTHER_TYPE = 0;//其他
    public static final int SELF_TYPE = 1;//自返

    /**
     * COUNTS and RN are primitive ints, so they read 0 when the source gave no value.
     */
    private int COUNTS;
    private String GOODSID; //商品id
    private String ORDERID; //订单号
    private String SENDCOMPANY;
    private int RN;
    private String SENDCUSTNAME;
    private String SENDDATE;//发货日期
    private String STATUS;
    private String SIGNTIME; // 签收时间
    private String SIGNINFO; // 签收信息

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getGOODSID() {
        return StringUtils.nullToString(GOODSID);
    }

    public void setGOODSID(String GOODSID) {
        this.GOODSID = GOODSID;
    }

    public String getORDERID() {
        return StringUtils.nullToString(ORDERID);
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    /**
     * Returned as stored with no StringUtils pass, so it can yield null.
     */
    public String getSENDCOMPANY() {
        return SENDCOMPANY;
    }

    public void setSENDCOMPANY(String SENDCOMPANY) {
        this.SENDCOMPANY = SENDCOMPANY;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getSENDCUSTNAME() {
        return StringUtils.nullToString(SENDCUSTNAME);
    }

    public void setSENDCUSTNAME(String SENDCUSTNAME) {
        this.SENDCUSTNAME = SENDCUSTNAME;
    }

    /**
     * Converts on each read through changeDateString, while the field keeps the text exactly as
     * set.
     */
    public String getSENDDATE() {
        return StringUtils.changeDateString(SENDDATE);
    }

    public void setSENDDATE(String SENDDATE) {
        this.SENDDATE = SENDDATE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Same read-time conversion as getSENDDATE.
     */
    public String getSIGNTIME() {
        return StringUtils.changeDateString(SIGNTIME);
    }

    public void setSIGNTIME(String SIGNTIME) {
        this.SIGNTIME = SIGNTIME;
    }

    public String getSIGNINFO() {
        return StringUtils.nullToString(SIGNINFO);
    }

    public void setSIGNINFO(String SIGNINFO) {
        this.SIGNINFO = SIGNINFO;
    }
}
