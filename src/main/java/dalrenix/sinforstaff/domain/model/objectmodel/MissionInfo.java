/*
 * Models one pickup or delivery task as stored fields whose getters clean values up for display.
 * Most Strings pass through StringUtils.nullToString, times through StringUtils.changeDateString
 * or changeDateString2, and a few getters substitute defaults or fall back to another field.
 * Derived members build on those getters rather than on raw fields: the full-address getters join
 * the province, city, town, street and address getters, and getTime relies on overTimes, which
 * parses the formatted ENDTIME. BINDSTATUS and INPUTSTATUS drive the boolean checks and the status
 * labels. Setters store values unchanged, so all cleanup happens at read time.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class MissionInfo extends BaseDataModel {

    private int EXPTYPE;

    public int getEXPTYPE() {
        return EXPTYPE;
    }

    public void setEXPTYPE(int EXPTYPE) {
        this.EXPTYPE = EXPTYPE;
    }

    private int SERVICETYPE;

    public int getSERVICETYPE() {
        return SERVICETYPE;
    }

    public void setSERVICETYPE(int SERVICETYPE) {
        this.SERVICETYPE = SERVICETYPE;
    }

    private int PRINGFLAG;

    public int getPRINGFLAG() {
        return PRINGFLAG;
    }

    public void setPRINGFLAG(int PRINGFLAG) {
        this.PRINGFLAG = PRINGFLAG;
    }

    private int PUSHFLAG;

    public int getPUSHFLAG() {
        return PUSHFLAG;
    }

    public void setPUSHFLAG(int PUSHFLAG) {
        this.PUSHFLAG = PUSHFLAG;
    }

    private String PACKNUM;

    public String getPACKNUM() {
        // Maps null and the exact string "0" to "1", so a missing or zero count reads as one
        // package; e.g. "0" gives "1" and "3" gives "3". An empty string or "00" is not matched
        // and is returned unchanged.
        if (PACKNUM == null || "0".equals(PACKNUM)) {
            return "1";
        } else
            return PACKNUM;
    }

    public void setPACKNUM(String PACKNUM) {
        this.PACKNUM = PACKNUM;
    }

    private String GOODSVALUE;

    public String getGOODSVALUE() {
        return StringUtils.nullToString(GOODSVALUE);
    }

    public void setGOODSVALUE(String GOODSVALUE) {
        this.GOODSVALUE = GOODSVALUE;
    }

    private String USERID;

    public String getUSERID() {
        return StringUtils.nullToString(USERID);
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    private String USERPHONE;

    //userPhone
    public String getUSERPHONE() {
        return StringUtils.nullToString(USERPHONE);
    }

    public void setUSERPHONE(String USERPHONE) {
        this.USERPHONE = USERPHONE;
    }

    private int ISREALNAME;

    public int getISREALNAME() {
        return ISREALNAME;
    }

    public void setISREALNAME(int ISREALNAME) {
        this.ISREALNAME = ISREALNAME;
    }

    private String DATAORDERFLAG;

    public String getDATAORDERFLAG() {
        return StringUtils.nullToString(DATAORDERFLAG);
    }

    public void setDATAORDERFLAG(String DATAORDERFLAG) {
        this.DATAORDERFLAG = DATAORDERFLAG;
    }

    private String PAYMENTID;

    public String getPAYMENTID() {
        return StringUtils.nullToString(PAYMENTID);
    }

    public void setPAYMENTID(String PAYMENTID) {
        this.PAYMENTID = PAYMENTID;
    }

    // 货物金额
    private float GOODSMONEY;

    public float getGOODSMONEY() {
        return GOODSMONEY;
    }

    public void setGOODSMONEY(float GOODSMONEY) {
        this.GOODSMONEY = GOODSMONEY;
    }

    // 货物是否投保
    private int GOODSFLAG;

    public int getGOODSFLAG() {
        return GOODSFLAG;
    }

    public void setGOODSFLAG(int GOODSFLAG) {
        this.GOODSFLAG = GOODSFLAG;
    }

    private String CANCELTIME;

    //撤单时间
    public String getCANCELTIME() {
        return StringUtils.nullToString(CANCELTIME);
    }

    public void setCANCELTIME(String CANCELTIME) {
        this.CANCELTIME = CANCELTIME;
    }

    //撤单原因
    private String CANCELREASON;

    public String getCANCELREASON() {
        // Does its null check inline rather than through StringUtils.nullToString: null becomes ""
        // and any other value, whitespace included, is returned as stored; getRECESTREET does the
        // same.
        return CANCELREASON == null ? "" : CANCELREASON;
    }

    public void setCANCELREASON(String CANCELREASON) {
        this.CANCELREASON = CANCELREASON;
    }

    // 寄件方街道名称
    private String SENDSTREET;

    public String getSENDSTREET() {
        return StringUtils.nullToString(SENDSTREET);
    }

    public void setSENDSTREET(String SENDSTREET) {
        this.SENDSTREET = SENDSTREET;
    }

    // 收件方街道名称
    private String RECESTREET;

    public String getRECESTREET() {
        return RECESTREET == null ? "" : RECESTREET;
    }

    public void setRECESTREET(String RECESTREET) {
        this.RECESTREET = RECESTREET;
    }

    private String BEGINTIME;

    public String getBEGINTIME() {
        // BEGINTIME is formatted with changeDateString while ENDTIME uses changeDateString2;
        // overTimes depends on the second helper's output, so the two are not interchangeable.
        return StringUtils.changeDateString(BEGINTIME);
    }

    public void setBEGINTIME(String BEGINTIME) {
        this.BEGINTIME = BEGINTIME;
    }

    // 关联运单号码
    private String CALLID;

    public String getCALLID() {
        return StringUtils.nullToString(CALLID);
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    // 件数
    private int COUNTS;

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    private String ENDTIME;

    public String getENDTIME() {
        // The string produced here is also what overTimes parses with StringUtils.covertToNumber,
        // so changing the formatter used here changes the countdown shown by getTime.
        return StringUtils.changeDateString2(ENDTIME);
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    private String ENTERTIME;

    public String getENTERTIME() {

        // ENTERTIME has three read paths. This one uses changeDateString, while getREALENTERTIME
        // and getENTERTIME2 both use changeDateString2 and so return identical text.
        return StringUtils.changeDateString(ENTERTIME);
    }
    public String getREALENTERTIME() {

        return StringUtils.changeDateString2(ENTERTIME);
    }
    public String getENTERTIME2() {

        return StringUtils.changeDateString2(ENTERTIME);
    }


    public void setENTERTIME(String ENTERTIME) {
        this.ENTERTIME = ENTERTIME;
    }

    private int RN;

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    private String SENDADDRESS;

    // 寄件方街道地址
    public String getSENDADDRESS() {

        return StringUtils.nullToString(SENDADDRESS);
    }
    // 寄件方完整地址
    public String getSendFullAddress() {
        // Joins the parts by plain concatenation with no separators, in the order province, city,
        // town, street, detail. Because it calls the getters rather than the fields, the province
        // is already shortened; e.g. province "广西壮族自治区" and city "南宁市" begin the result as
        // "广西南宁市".
        return getSENDPROV()+getSENDCITY()+getSENDTOWN()+getSENDSTREET()+getSENDADDRESS();
    }

    public void setSENDADDRESS(String SENDADDRESS) {
        this.SENDADDRESS = SENDADDRESS;
    }

    private String SENDCOMPANY;

    public String getSENDCOMPANY() {
        // Treats null and the exact literal "无" ("none") as no company and returns ""; any other
        // value, blank ones included, is returned as stored.
        if (SENDCOMPANY == null || SENDCOMPANY.equals("无")) {
            return "";
        }
        return SENDCOMPANY;
    }

    public void setSENDCOMPANY(String SENDCOMPANY) {
        this.SENDCOMPANY = SENDCOMPANY;
    }

    private String SENDMAN;

    public String getSENDMAN() {
        return StringUtils.nullToString(SENDMAN);
    }

    public void setSENDMAN(String SENDMAN) {
        this.SENDMAN = SENDMAN;
    }

    private String SENDMOBILE;

    public String getSENDMOBILE() {
        // Falls back to the landline from getSENDPHONE when the normalised mobile is blank, so
        // callers get one contact number from either field. If both are blank, the result is the
        // normalised landline.
        if (StringUtils.isBlank(StringUtils.nullToString(SENDMOBILE))) {
            return StringUtils.nullToString(getSENDPHONE());
        } else
            return StringUtils.nullToString(SENDMOBILE);
    }

    public void setSENDMOBILE(String SENDMOBILE) {
        this.SENDMOBILE = SENDMOBILE;
    }

    // 代收货款员工工号
    private String COLLECTMAN;

    public String getCOLLECTMAN() {
        // COLLECTMAN is returned raw and can be null, as are COLLECTSITE, ORDERSOURCE, RECESITE,
        // AVERSION, RECEAREA, RECEMOBILE1, SENDMAN1, SEQID, COLTIME and explain.
        return COLLECTMAN;
    }

    public void setCOLLECTMAN(String COLLECTMAN) {
        this.COLLECTMAN = COLLECTMAN;
    }

    // 代收货款网点工号
    private String COLLECTSITE;

    public String getCOLLECTSITE() {
        return COLLECTSITE;
    }

    public void setCOLLECTSITE(String COLLECTSITE) {
        this.COLLECTSITE = COLLECTSITE;
    }

    // 货物名称
    private String GOODSNAME;

    public String getGOODSNAME() {
        return StringUtils.nullToString(GOODSNAME);
    }

    public void setGOODSNAME(String GOODSNAME) {
        this.GOODSNAME = GOODSNAME;
    }

    private int MSGSENDFLAG;

    public int getMSGSENDFLAG() {
        return MSGSENDFLAG;
    }

    public void setMSGSENDFLAG(int MSGSENDFLAG) {
        this.MSGSENDFLAG = MSGSENDFLAG;
    }

    private String ORDERSOURCE;

    public String getORDERSOURCE() {
        return ORDERSOURCE;
    }

    public void setORDERSOURCE(String ORDERSOURCE) {
        this.ORDERSOURCE = ORDERSOURCE;
    }

    private int ORDERSTATUS;

    //订单状态
    public String getORDERSTATUS() {
        // The status is stored as an int but read back as text, so the getter and setter use
        // different types; e.g. setORDERSTATUS(3) then getORDERSTATUS() gives "3", and an unset
        // status gives "0".
        return String.valueOf(ORDERSTATUS);
    }

    public void setORDERSTATUS(int ORDERSTATUS) {
        this.ORDERSTATUS = ORDERSTATUS;
    }

    // 收件方城市名称
    private String RECECITY;

    public String getRECECITY() {
        return StringUtils.nullToString(RECECITY);
    }

    public void setRECECITY(String RECECITY) {
        this.RECECITY = RECECITY;
    }

    // 收件方公司
    private String RECECOMPANY;

    public String getRECECOMPANY() {
        if (RECECOMPANY == null || RECECOMPANY.equals("无")) {
            return "";
        }
        return RECECOMPANY;
    }

    public void setRECECOMPANY(String RECECOMPANY) {
        this.RECECOMPANY = RECECOMPANY;
    }

    private String RECEMOBILE;

    public String getRECEMOBILE() {
        // Unlike getSENDMOBILE, this tests the raw field with isBlank before normalising, then
        // falls back to RECEPHONE; whether a null RECEMOBILE counts as blank is decided by
        // StringUtils.isBlank.
        if (StringUtils.isBlank(RECEMOBILE)) {
            return StringUtils.nullToString(RECEPHONE);
        } else
            return StringUtils.nullToString(RECEMOBILE);
    }

    public void setRECEMOBILE(String RECEMOBILE) {
        this.RECEMOBILE = RECEMOBILE;
    }

    private String RECESITE;

    public String getRECESITE() {
        return RECESITE;
    }

    public void setRECESITE(String RECESITE) {
        this.RECESITE = RECESITE;
    }

    private String SENDPROV;

    public String getSENDPROV() {

        // Tests the substrings in a fixed order and returns the short name of the first match, so
        // long official names collapse to two characters; e.g. "新疆维吾尔自治区" gives "新疆". A name with
        // no match, such as "广东省", is returned through nullToString with its suffix intact.
        if (StringUtils.nullToString(SENDPROV).contains("香港")) {
            return "香港";
        } else if (StringUtils.nullToString(SENDPROV).contains("澳门")) {
            return "澳门";
        } else if (StringUtils.nullToString(SENDPROV).contains("台湾")) {
            return "台湾";
        } else if (StringUtils.nullToString(SENDPROV).contains("广西")) {
            return "广西";
        } else if (StringUtils.nullToString(SENDPROV).contains("西藏")) {
            return "西藏";
        } else if (StringUtils.nullToString(SENDPROV).contains("新疆")) {
            return "新疆";
        }
        return StringUtils.nullToString(SENDPROV);
    }

    public void setSENDPROV(String SENDPROV) {
        this.SENDPROV = SENDPROV;
    }

    private String SENDTOWN;

    // 寄件方区域名称
    public String getSENDTOWN() {
        return StringUtils.nullToString(SENDTOWN);
    }

    public void setSENDTOWN(String SENDTOWN) {
        this.SENDTOWN = SENDTOWN;
    }

    private String AVERSION;

    public String getAVERSION() {
        return AVERSION;
    }

    public void setAVERSION(String AVERSION) {
        this.AVERSION = AVERSION;
    }

    private String MEMOTEXT;

    // 客户订单备注
    public String getMEMOTEXT() {
        return StringUtils.nullToString(MEMOTEXT);
    }

    public void setMEMOTEXT(String MEMOTEXT) {
        this.MEMOTEXT = MEMOTEXT;
    }

    private String ORDERID;

    public String getORDERID() {
        return StringUtils.nullToString(ORDERID);
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    // 收件方街道地址
    private String RECEADDRESS;

    public String getRECEADDRESS() {

        return StringUtils.nullToString(RECEADDRESS);
    }
    // 收件方完整地址
    public String getReceFullAddress() {
        // Mirrors getSendFullAddress for the recipient, taking the district from getRECETOWN and
        // not from the separate RECEAREA field.
        return getRECEPROV()+getRECECITY()+getRECETOWN()+getRECESTREET()+getRECEADDRESS();
    }
    public void setRECEADDRESS(String RECEADDRESS) {
        this.RECEADDRESS = RECEADDRESS;
    }

    // 收件方区域名称
    private String RECEAREA;

    public String getRECEAREA() {
        return RECEAREA;
    }

    public void setRECEAREA(String RECEAREA) {
        this.RECEAREA = RECEAREA;
    }

    private String RECEMOBILE1;

    public String getRECEMOBILE1() {
        return RECEMOBILE1;
    }

    public void setRECEMOBILE1(String RECEMOBILE1) {
        this.RECEMOBILE1 = RECEMOBILE1;
    }

    private String RECEPHONE;

    public String getRECEPHONE() {
        return StringUtils.nullToString(RECEPHONE);
    }

    public void setRECEPHONE(String RECEPHONE) {
        this.RECEPHONE = RECEPHONE;
    }

    private String RECEPROV;

    // 收件方省份名称
    public String getRECEPROV() {
        // Same six-way shortening as getSENDPROV, applied to the recipient; the two lists are
        // separate copies, so a change to one must be repeated in the other to keep both addresses
        // alike.
        if (StringUtils.nullToString(RECEPROV).contains("香港")) {
            return "香港";
        } else if (StringUtils.nullToString(RECEPROV).contains("澳门")) {
            return "澳门";
        } else if (StringUtils.nullToString(RECEPROV).contains("台湾")) {
            return "台湾";
        } else if (StringUtils.nullToString(RECEPROV).contains("广西")) {
            return "广西";
        } else if (StringUtils.nullToString(RECEPROV).contains("西藏")) {
            return "西藏";
        } else if (StringUtils.nullToString(RECEPROV).contains("新疆")) {
            return "新疆";
        }

        return StringUtils.nullToString(RECEPROV);
    }

    public void setRECEPROV(String RECEPROV) {
        this.RECEPROV = RECEPROV;
    }

    private String RECETOWN;

    // 收件方区域名称
    public String getRECETOWN() {
        return StringUtils.nullToString(RECETOWN);
    }

    public void setRECETOWN(String RECETOWN) {
        this.RECETOWN = RECETOWN;
    }

    // 寄件方市名称
    private String SENDCITY;

    public String getSENDCITY() {
        return StringUtils.nullToString(SENDCITY);
    }

    public void setSENDCITY(String SENDCITY) {
        this.SENDCITY = SENDCITY;
    }

    //寄件方姓名2
    private String SENDMAN1;

    public String getSENDMAN1() {
        return SENDMAN1;
    }

    public void setSENDMAN1(String SENDMAN1) {
        this.SENDMAN1 = SENDMAN1;
    }

    //寄件方电话
    private String SENDPHONE;

    public String getSENDPHONE() {

        return StringUtils.nullToString(SENDPHONE);
    }

    public void setSENDPHONE(String SENDPHONE) {
        this.SENDPHONE = SENDPHONE;
    }

    // 重量
    private String WEIGHT;

    public String getWEIGHT() {
        return StringUtils.nullToString(WEIGHT);
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    private String MODIFYTIME;

    public String getMODIFYTIME() {
        return StringUtils.changeDateString(MODIFYTIME);
    }

    public void setMODIFYTIME(String MODIFYTIME) {
        this.MODIFYTIME = MODIFYTIME;
    }

    private String SENDTIME;

    public String getSENDTIME() {
        return StringUtils.changeDateString(SENDTIME);
    }

    public void setSENDTIME(String SENDTIME) {
        this.SENDTIME = SENDTIME;
    }


    private String SEQID;

    public String getSEQID() {
        return SEQID;
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }


    private int BINDSTATUS;

    /**
     * BINDSTATUS
     * 记录绑定状态，0：未绑单；1：已绑单。
     */
    public int getBINDSTATUS() {
        return BINDSTATUS;
    }

    public void setBINDSTATUS(int BINDSTATUS) {
        this.BINDSTATUS = BINDSTATUS;
    }


    private int INPUTSTATUS;

    /**
     * INPUTSTATUS
     * 记录录单状态，0：未录单；1：已录单；2：部分录单。
     */
    public int getINPUTSTATUS() {
        return INPUTSTATUS;
    }

    public void setINPUTSTATUS(int INPUTSTATUS) {
        this.INPUTSTATUS = INPUTSTATUS;
    }


    private String REASON;

    public String getREASON() {
        return StringUtils.nullToString(REASON);
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    /**
     * RECEMAN
     * 收件方姓名
     */
    private String RECEMAN;

    public String getRECEMAN() {
        return StringUtils.nullToString(RECEMAN);
    }

    public void setRECEMAN(String RECEMAN) {
        this.RECEMAN = RECEMAN;
    }

    /**
     * RECECITYID
     * 收件方城市代码
     */
    private String RECECITYID;

    public String getRECECITYID() {
        return StringUtils.nullToString(RECECITYID);
    }

    public void setRECECITYID(String RECECITYID) {
        this.RECECITYID = RECECITYID;
    }


    /**
     * RECECOUNTYID
     * 收件方区域代码
     */
    private String RECECOUNTYID;

    public String getRECECOUNTYID() {
        return StringUtils.nullToString(RECECOUNTYID);
    }

    public void setRECECOUNTYID(String RECECOUNTYID) {
        this.RECECOUNTYID = RECECOUNTYID;
    }

    /**
     * RECEPROVINCEID
     * 收件方省份代码
     */
    private String RECEPROVINCEID;

    public String getRECEPROVINCEID() {
        return StringUtils.nullToString(RECEPROVINCEID);
    }

    public void setRECEPROVINCEID(String RECEPROVINCEID) {
        this.RECEPROVINCEID = RECEPROVINCEID;
    }

    /**
     * SENDCITYID
     * 寄件方城市代码
     */
    private String SENDCITYID;

    public String getSENDCITYID() {
        return StringUtils.nullToString(SENDCITYID);
    }

    public void setSENDCITYID(String SENDCITYID) {
        this.SENDCITYID = SENDCITYID;
    }

    /**
     * SENDCOUNTYID
     * 寄件方区域代码
     */
    private String SENDCOUNTYID;

    public String getSENDCOUNTYID() {
        return StringUtils.nullToString(SENDCOUNTYID);
    }

    public void setSENDCOUNTYID(String SENDCOUNTYID) {
        this.SENDCOUNTYID = SENDCOUNTYID;
    }

    /**
     * SENDPROVINCEID
     * 寄件方省份代码
     */
    private String SENDPROVINCEID;

    public String getSENDPROVINCEID() {
        return StringUtils.nullToString(SENDPROVINCEID);
    }

    public void setSENDPROVINCEID(String SENDPROVINCEID) {
        this.SENDPROVINCEID = SENDPROVINCEID;
    }

    public long overTimes() {
        // A blank formatted ENDTIME returns 0, which getTime shows as an empty string; a deadline
        // that parses to exactly the current millisecond also yields 0 and is shown the same way.
        if (StringUtils.isBlank(getENDTIME()))
            return 0;

        long currenttime = System.currentTimeMillis();
        // Parses the formatted end time back to a number and subtracts System.currentTimeMillis().
        // A positive result means the deadline is still ahead and a negative one that it has
        // passed; the unit follows whatever covertToNumber returns.
        return StringUtils.covertToNumber(getENDTIME()) - currenttime;
    }

    public String getTime() {
        // When ENDTIME is set, overTimes() is evaluated afresh for each test and again for the
        // text, and each evaluation reads the clock. Positive values get the "剩余" (remaining)
        // prefix. Negative ones get "已超时" (overdue) and pass through Math.abs first; e.g. an
        // overTimes of -90000 formats 90000.
        if (overTimes() > 0) {
            return "剩余" + StringUtils.processNumberToTimeString(overTimes());
        } else if (overTimes() == 0) {
            return "";
        } else
            return "已超时" + StringUtils.processNumberToTimeString(Math.abs(overTimes()));
    }


    /**
     * 是否已绑
     */
    public boolean isBind() {
        // Only the value 1 counts as bound; 0 and any other code read as not bound.
        if (getBINDSTATUS() == 1)
            return true;
        return false;
    }

    /**
     * 是否已录单
     */

    public boolean isInput() {
        // Only status 1 counts, so status 2 (partly entered) returns false here even though
        // getInputString gives it its own label.
        if (getINPUTSTATUS() == 1)
            return true;
        return false;
    }

    /**
     * 获取绑单状态
     */
    public String getBindString() {
        // Any value other than 1 yields the not-bound label, matching isBind.
        if (getBINDSTATUS() == 1)
            return "已绑单";

        return "未绑单";
    }

    /**
     * 获取录单状态
     */
    public String getInputString() {
        // Values other than 1 and 2, including the unset 0, fall to the not-entered label.
        switch (getINPUTSTATUS()) {
            case 1:
                return "已录单";
            case 2:
                return "部分录单";
            default:
                return "未录单";
        }
    }

    /**
     * COLTIME
     * 揽件时间
     */
    private String COLTIME;

    public String getCOLTIME() {
        return COLTIME;
    }

    /**
     * PRIVACY
     * 保密单状态  0表示非保密单  1表示保密单
     */
    private int PRIVACY;

    public int getPRIVACY() {
        return PRIVACY;
    }


    public void setPRIVACY(int PRIVACY) {
        this.PRIVACY = PRIVACY;
    }


    /**
     * Returns the same PRIVACY field as getPRIVACY, so the two getters always agree.
     */
    public int getvPrivacy() {
        return PRIVACY;
    }

    public void setCOLTIME(String COLTIME) {
        this.COLTIME = COLTIME;
    }


    /**
     * 保价金额
     */
    private int INSURED;

    public int getINSURED() {
        return INSURED;
    }

    public void setINSURED(int INSURED) {
        this.INSURED = INSURED;
    }


    private String explain;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    private int upGoodsId;

    public int getUpGoodsId() {
        return upGoodsId;
    }

    public void setUpGoodsId(int upGoodsId) {
        this.upGoodsId = upGoodsId;
    }
}
