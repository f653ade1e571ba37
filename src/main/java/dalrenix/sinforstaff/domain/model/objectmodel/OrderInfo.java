/*
 * Carries one waybill's data as received: sender and recipient details, goods, weights, charges,
 * payment codes and status, with getters and setters. Setters store values unchanged. Many string
 * getters pass the field through nullToString or changeDateString, while others return it raw, so
 * the result depends on which getter is used. Derived views build on those getters: names that
 * fall back from person to company, full addresses joined from parts, an amount still owed, a
 * reason cut from QSTTYPENAME and a payment label. Nothing is cached; each call recomputes from
 * the current fields.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 运单信息
 */
public class OrderInfo extends BaseDataModel {

    //应收款
    private float ARRIVEMONEY;
    private String CALLID;
    //取消时间
    private String CANCELTIME;
    //收件时间
    private String COLTIME;
    //录单时间
    private String ENTERTIME;
    //货物编号
    private String GOODSID;
    //0-- 快件 1-- 物品
    private int GOODSFLAG;
    //货款
    private float GOODSMONEY;
    private String GOODSNAME;
    //保价费
    private float INSURANCEFEE;
    //已付款 0--否 1 --是
    private int ISPAYED;
    private String MEMOTEXT;
    //现付款
    private float MONEY;
    //保价金额
    private float MONEYVALUE;
    private String ORDERID;
    //件数
    private int PACKNUM;
    //付款方式
    private String PAYMENTID;
    //付款类型
    private String PAYMENTTYPE;

    //前台异常单原因
    private String QSTTYPENAME;

    //复称重量
    private float READWEIGHT;
    private String REASON;
    //详细收派件地址
    private String RECEADDRESS;
    private String RECEAREA;
    //收派件公司名称
    private String RECECOMPANY;
    private String RECECITY;
    private String RECECOUNTY;
    //收派件联系人
    private String RECEMAN;
    //收派件手机号
    private String RECEMOBILE;
    //收派件电话号
    private String RECEPHONE;

    private String RECETELX;
    private String RECEPROV;
    //所属网点名称
    private String RECESITENAME;
    private String RECESTREET;
    private String RECETOWN;
    private String SENDADDRESS;
    private String SENDAREA;
    private String SENDCITY;
    private String SENDCOMPANY;
    private String SENDCOUNTY;
    private String SENDDATE;
    private String SENDMAN;
    private String SENDMOBILE;
    private String SENDPHONE;
    private String SENDTELX;
    private String SENDPROV;
    private String SENDSTREET;
    private String SENDTOWN;
    private int SIGNSTATUS;

    //快件状态
    private String STATUSNAME;

    //下单时的附加服务信息
    private String SUBLIST;

    private float WEIGHT;
    //下单时的赠送的包装、耗材信息
    private String XFAORDERLIST;

    /**
     * isArrivePay reads this field directly, alongside PAYMENTID, to tell monthly settlement apart
     * from sender-paid.
     */
    public String getPaymenttype() {
        return PAYMENTTYPE;
    }

    public void setPaymenttype(String PAYMENTTYPE) {
        this.PAYMENTTYPE = PAYMENTTYPE;
    }

    public String getENTERTIME() {
        return ENTERTIME;
    }

    public void setENTERTIME(String ENTERTIME) {
        this.ENTERTIME = ENTERTIME;
    }

    public String getCANCELTIME() {
        return CANCELTIME;
    }

    public void setCANCELTIME(String CANCELTIME) {
        this.CANCELTIME = CANCELTIME;
    }

    public String getSENDMOBILE() {
        return SENDMOBILE;
    }

    public void setSENDMOBILE(String SENDMOBILE) {
        this.SENDMOBILE = SENDMOBILE;
    }

    /**
     * These address-part getters go through nullToString and feed getSendAddress and
     * getRecvAddress by plain concatenation.
     */
    public String getSENDPROV() {
        return StringUtils.nullToString(SENDPROV);
    }

    public void setSENDPROV(String SENDPROV) {
        this.SENDPROV = SENDPROV;
    }

    public String getSENDCITY() {
        return StringUtils.nullToString(SENDCITY);
    }

    public void setSENDCITY(String SENDCITY) {
        this.SENDCITY = SENDCITY;
    }

    public String getSENDTOWN() {
        return StringUtils.nullToString(SENDTOWN);
    }

    public void setSENDTOWN(String SENDTOWN) {
        this.SENDTOWN = SENDTOWN;
    }

    public String getSENDSTREET() {
        return StringUtils.nullToString(SENDSTREET);
    }

    public void setSENDSTREET(String SENDSTREET) {
        this.SENDSTREET = SENDSTREET;
    }

    /**
     * Unlike the phone and address getters, the mobile number is returned raw, so it is null until
     * set.
     */
    public String getRECEMOBILE() {
        return RECEMOBILE;
    }

    public void setRECEMOBILE(String RECEMOBILE) {
        this.RECEMOBILE = RECEMOBILE;
    }

    public String getRECEPROV() {
        return StringUtils.nullToString(RECEPROV);
    }

    public void setRECEPROV(String RECEPROV) {
        this.RECEPROV = RECEPROV;
    }

    public String getRECECITY() {
        return StringUtils.nullToString(RECECITY);
    }

    public void setRECECITY(String RECECITY) {
        this.RECECITY = RECECITY;
    }

    public String getRECETOWN() {
        return StringUtils.nullToString(RECETOWN);
    }

    public void setRECETOWN(String RECETOWN) {
        this.RECETOWN = RECETOWN;
    }

    public String getRECESTREET() {
        return StringUtils.nullToString(RECESTREET);
    }

    public void setRECESTREET(String RECESTREET) {
        this.RECESTREET = RECESTREET;
    }

    public String getCOLTIME() {
        return COLTIME;
    }

    public void setCOLTIME(String COLTIME) {
        this.COLTIME = COLTIME;
    }

    public String getGOODSNAME() {
        return StringUtils.nullToString(GOODSNAME);
    }

    public void setGOODSNAME(String GOODSNAME) {
        this.GOODSNAME = GOODSNAME;
    }

    /**
     * Declared weight; READWEIGHT keeps the reweighed value separately, and nothing here
     * reconciles the two.
     */
    public float getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(float WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public int getGOODSFLAG() {
        return GOODSFLAG;
    }

    public void setGOODSFLAG(int GOODSFLAG) {
        this.GOODSFLAG = GOODSFLAG;
    }

    public String getMEMOTEXT() {
        return MEMOTEXT;
    }

    public void setMEMOTEXT(String MEMOTEXT) {
        this.MEMOTEXT = MEMOTEXT;
    }

    /**
     * Returned without nullToString, so it is null until setSTATUSNAME runs.
     */
    public String getSTATUSNAME() {
        return STATUSNAME;
    }

    public void setSTATUSNAME(String STATUSNAME) {
        this.STATUSNAME = STATUSNAME;
    }

    public String getSENDCOUNTY() {
        return StringUtils.nullToString(SENDCOUNTY);
    }

    public void setSENDCOUNTY(String SENDCOUNTY) {
        this.SENDCOUNTY = SENDCOUNTY;
    }

    public String getRECECOUNTY() {
        return StringUtils.nullToString(RECECOUNTY);
    }

    public void setRECECOUNTY(String RECECOUNTY) {
        this.RECECOUNTY = RECECOUNTY;
    }

    public float getMONEYVALUE() {
        return MONEYVALUE;
    }

    public void setMONEYVALUE(float MONEYVALUE) {
        this.MONEYVALUE = MONEYVALUE;
    }

    public float getINSURANCEFEE() {
        return INSURANCEFEE;
    }

    public void setINSURANCEFEE(float INSURANCEFEE) {
        this.INSURANCEFEE = INSURANCEFEE;
    }

    public String getXFAORDERLIST() {
        return XFAORDERLIST;
    }

    public void setXFAORDERLIST(String XFAORDERLIST) {
        this.XFAORDERLIST = XFAORDERLIST;
    }

    public String getSUBLIST() {
        return SUBLIST;
    }

    public void setSUBLIST(String SUBLIST) {
        this.SUBLIST = SUBLIST;
    }

    public float getARRIVEMONEY() {
        return ARRIVEMONEY;
    }

    public void setARRIVEMONEY(float ARRIVEMONEY) {
        this.ARRIVEMONEY = ARRIVEMONEY;
    }

    public String getGOODSID() {
        return GOODSID;
    }

    public void setGOODSID(String GOODSID) {
        this.GOODSID = GOODSID;
    }

    public float getGOODSMONEY() {
        return GOODSMONEY;
    }

    public void setGOODSMONEY(float GOODSMONEY) {
        this.GOODSMONEY = GOODSMONEY;
    }

    public int getISPAYED() {
        return ISPAYED;
    }

    /**
     * True only for code 1, while getPayMoney treats only 0 as unpaid, so a code such as 2 reads
     * as neither paid nor owing.
     */
    public boolean isPayed() {
        return ISPAYED == 1;
    }

    //0 --- 未付款  1 --- 已付款
    public void setISPAYED(int ISPAYED) {
        this.ISPAYED = ISPAYED;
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

    public int getPACKNUM() {
        return PACKNUM;
    }

    public void setPACKNUM(int PACKNUM) {
        this.PACKNUM = PACKNUM;
    }

    public float getREADWEIGHT() {
        return READWEIGHT;
    }

    public void setREADWEIGHT(float READWEIGHT) {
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

    /**
     * Prefers the contact person and falls back to the company name when StringUtils.isBlank
     * rejects the person. Both values are read through their nullToString getters first.
     */
    public String getRecePeople() {

        if (StringUtils.isBlank(getRECEMAN())) {
            return getRECECOMPANY();

        } else {
            return getRECEMAN();
        }
    }

    /**
     * Same rule for the sender: SENDMAN unless blank, otherwise SENDCOMPANY.
     */
    public String getSendPeople() {

        if (StringUtils.isBlank(getSENDMAN())) {
            return getSENDCOMPANY();

        } else {
            return getSENDMAN();
        }
    }

    public void setRECEMAN(String RECEMAN) {
        this.RECEMAN = RECEMAN;
    }

    public String getRECEPHONE() {
        return StringUtils.nullToString(RECEPHONE);
    }

    /**
     * Returned raw; getQSReason takes its text from QSTTYPENAME, not from this field.
     */
    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getPAYMENTID() {
        return PAYMENTID;
    }

    public void setPAYMENTID(String PAYMENTID) {
        this.PAYMENTID = PAYMENTID;
    }

    public String getSENDPHONE() {
        return StringUtils.nullToString(SENDPHONE);
    }

    public void setSENDPHONE(String SENDPHONE) {
        this.SENDPHONE = SENDPHONE;
    }

    public void setRECEPHONE(String RECEPHONE) {
        this.RECEPHONE = RECEPHONE;
    }

    public String getRECESITENAME() {
        return StringUtils.nullToString(RECESITENAME);
    }

    public void setRECESITENAME(String RECESITENAME) {
        this.RECESITENAME = RECESITENAME;
    }

    public String getSENDAREA() {
        return StringUtils.nullToString(SENDAREA);
    }

    public void setSENDAREA(String SENDAREA) {
        this.SENDAREA = SENDAREA;
    }

    public String getSENDCOMPANY() {
        return StringUtils.nullToString(SENDCOMPANY);
    }

    public void setSENDCOMPANY(String SENDCOMPANY) {
        this.SENDCOMPANY = SENDCOMPANY;
    }

    public String getSENDDATE() {
        return StringUtils.changeDateString(SENDDATE);
    }

    /**
     * Replaces every T in the text with a space, so a value shaped like dateTtime becomes date
     * time. All other characters are kept, and unlike getSENDDATE no changeDateString runs.
     */
    public String getSendTime() {
        return StringUtils.nullToString(SENDDATE).replace("T", " ");
    }

    public void setSENDDATE(String SENDDATE) {
        this.SENDDATE = SENDDATE;
    }

    public String getSENDMAN() {
        return StringUtils.nullToString(SENDMAN);
    }

    public void setSENDMAN(String SENDMAN) {
        this.SENDMAN = SENDMAN;
    }

    public int getSIGNSTATUS() {
        return SIGNSTATUS;
    }

    public void setSIGNSTATUS(int SIGNSTATUS) {
        this.SIGNSTATUS = SIGNSTATUS;
    }

    public String getSENDADDRESS() {
        return StringUtils.nullToString(SENDADDRESS);
    }

    public void setSENDADDRESS(String SENDADDRESS) {
        this.SENDADDRESS = SENDADDRESS;
    }

    public String getCALLID() {
        return CALLID;
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    public String getQSTTYPENAME() {
        return StringUtils.nullToString(QSTTYPENAME);
    }

    public void setQSTTYPENAME(String QSTTYPENAME) {
        this.QSTTYPENAME = QSTTYPENAME;
    }

    /**
     * Returns the second dash-separated piece of QSTTYPENAME, or an empty string when there is no
     * dash. For A-B-C it yields B and drops C. For A- it yields an empty string, because the -1
     * limit keeps the trailing empty piece; split with no limit would discard that piece and leave
     * index 1 out of range.
     */
    public String getQSReason() {
        if (getQSTTYPENAME().contains("-")) {
            return getQSTTYPENAME().split("-", -1)[1];

        } else {
            return "";
        }
    }


    /**
     * Adds goods payment and arrival amount only while ISPAYED is 0; any other code returns 0. An
     * unpaid order with GOODSMONEY 100.5 and ARRIVEMONEY 12 gives 112.5. MONEY and INSURANCEFEE
     * are not part of the sum.
     */
    public float getPayMoney() {
        float allMoney = 0.00f;
        if (getISPAYED() == 0) {
            allMoney = allMoney + getGOODSMONEY() + getARRIVEMONEY();
        }

        return allMoney;
    }

    /**
     * Joins province, city, county or town, street and detail address with no separator. The
     * county is used when TextUtils.isEmpty finds it neither null nor empty; otherwise the town
     * takes its place, so the result never contains both.
     */
    public String getSendAddress() {
        if (!TextUtils.isEmpty(getSENDCOUNTY())) {
            return getSENDPROV() + getSENDCITY() +
                    getSENDCOUNTY() + getSENDSTREET() + getSENDADDRESS();

        } else {
            return getSENDPROV() + getSENDCITY() +
                    getSENDTOWN() + getSENDSTREET() + getSENDADDRESS();
        }
    }

    /**
     * Same rule for the recipient fields: county when present, otherwise town.
     */
    public String getRecvAddress() {
        if (!TextUtils.isEmpty(getRECECOUNTY())) {
            return getRECEPROV() + getRECECITY() +
                    getRECECOUNTY() + getRECESTREET() + getRECEADDRESS();

        } else {
            return getRECEPROV() + getRECECITY() +
                    getRECETOWN() + getRECESTREET() + getRECEADDRESS();
        }
    }

    /**
     * Maps the payment codes to a display label rather than a boolean. P02 gives 到付, and P01 with
     * PAYMENTTYPE P12 gives 月结. A null PAYMENTID, P01 with any other type, or any other code gives
     * 寄付.
     */
    public String isArrivePay() {
        if (PAYMENTID == null)
            return "寄付";
        if ("P02".equals(PAYMENTID)) {
            return "到付";
        } else if ("P01".equals(PAYMENTID)) {
            if ("P12".equals(PAYMENTTYPE))
                return "月结";
            else
                return "寄付";
        } else {
            return "寄付";
        }

    }

    /**
     * Like the mobile getters, the TELX values are returned raw, not through nullToString.
     */
    public String getRECETELX() {
        return RECETELX;
    }

    public void setRECETELX(String RECETELX) {
        this.RECETELX = RECETELX;
    }

    public String getSENDTELX() {
        return SENDTELX;
    }

    public void setSENDTELX(String SENDTELX) {
        this.SENDTELX = SENDTELX;
    }

}
