/*
 * Holds receipt statistics in two groups of fields. One group has numbered sets for three slots
 * (BEGINTIME1 to 3, ENDTIME1 to 3, OKENTER1 to 3, OKRATE1 to 3) with day part, employee, total and
 * stat quantities. The other group has unnumbered begin and end times, entry count and rate, with
 * order id, status, entry time, receive date and class type. Getters and setters copy values
 * straight through, and counts and rates such as OKENTER and OKRATE stay as text, so any
 * arithmetic needs the caller to parse them. toString reports only the first group.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class ReceiptStatisticsInfo extends BaseInfo {

    private String DAYPARTING;
    private String BEGINTIME1;
    private String BEGINTIME2;
    private String BEGINTIME3;
    private String ENDTIME1;
    private String ENDTIME2;
    private String ENDTIME3;
    private String EMPNAME;
    private String EMPID;
    /**
     * CURFLAG1 is declared with the numbered group, while CURFLAG2 and CURFLAG3 sit lower beside
     * CURFLAG; all four are primitive ints that read 0 when unset.
     */
    private int CURFLAG1;
    /**
     * TOTALQTY and STATQTY are ints, unlike the String entry and rate fields; nothing in this
     * class derives one from the other.
     */
    private int TOTALQTY;
    private int STATQTY;
    private String OKENTER1;
    private String OKENTER2;
    private String OKENTER3;
    /**
     * Rates are stored as received text; no ratio is computed here from TOTALQTY and STATQTY.
     */
    private String OKRATE1;
    private String OKRATE2;
    private String OKRATE3;


    /**
     * These unnumbered fields, together with CURFLAG2, CURFLAG3, CLASSTYPE and timeType, are left
     * out of toString, so records that differ only here print the same.
     */
    private String BEGINTIME;
    private String ENDTIME;
    private String OKENTER;
    private String OKRATE;
    private String ORDERID;
    private String STATUS;
    private String ENTERTIME;
    private String RECEDATE;
    private int CURFLAG;
    private int CURFLAG2;
    private int CURFLAG3;

    private String CLASSTYPE;

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * timeType is the only lowercase field; its getter and setter sit above it, which Java allows
     * because a field's position does not limit access from methods.
     */
    private String timeType;

    public String getDAYPARTING() {
        return DAYPARTING;
    }

    public void setDAYPARTING(String dAYPARTING) {
        // The setters assign without this because each parameter name differs in case from its
        // field, as dAYPARTING and DAYPARTING do; a parameter spelled exactly like the field would
        // shadow it and the assignment would change nothing.
        DAYPARTING = dAYPARTING;
    }

    public String getBEGINTIME1() {
        return BEGINTIME1;
    }

    public void setBEGINTIME1(String bEGINTIME1) {
        BEGINTIME1 = bEGINTIME1;
    }

    public String getBEGINTIME2() {
        return BEGINTIME2;
    }

    public void setBEGINTIME2(String bEGINTIME2) {
        BEGINTIME2 = bEGINTIME2;
    }

    public String getBEGINTIME3() {
        return BEGINTIME3;
    }

    public void setBEGINTIME3(String bEGINTIME3) {
        BEGINTIME3 = bEGINTIME3;
    }

    public String getENDTIME1() {
        return ENDTIME1;
    }

    public void setENDTIME1(String eNDTIME1) {
        ENDTIME1 = eNDTIME1;
    }

    public String getENDTIME2() {
        return ENDTIME2;
    }

    public void setENDTIME2(String eNDTIME2) {
        ENDTIME2 = eNDTIME2;
    }

    public String getENDTIME3() {
        return ENDTIME3;
    }

    public void setENDTIME3(String eNDTIME3) {
        ENDTIME3 = eNDTIME3;
    }

    public String getEMPNAME() {
        return EMPNAME;
    }

    public void setEMPNAME(String eMPNAME) {
        EMPNAME = eMPNAME;
    }

    public String getEMPID() {
        return EMPID;
    }

    public void setEMPID(String eMPID) {
        EMPID = eMPID;
    }

    public int getCURFLAG1() {
        return CURFLAG1;
    }

    public void setCURFLAG1(int cURFLAG1) {
        CURFLAG1 = cURFLAG1;
    }

    public int getTOTALQTY() {
        return TOTALQTY;
    }

    public void setTOTALQTY(int tOTALQTY) {
        TOTALQTY = tOTALQTY;
    }

    public int getSTATQTY() {
        return STATQTY;
    }

    public void setSTATQTY(int sTATQTY) {
        STATQTY = sTATQTY;
    }

    public String getOKENTER1() {
        return OKENTER1;
    }

    public void setOKENTER1(String oKENTER1) {
        OKENTER1 = oKENTER1;
    }

    public String getOKENTER2() {
        return OKENTER2;
    }

    public void setOKENTER2(String oKENTER2) {
        OKENTER2 = oKENTER2;
    }

    public String getOKENTER3() {
        return OKENTER3;
    }

    public void setOKENTER3(String oKENTER3) {
        OKENTER3 = oKENTER3;
    }

    public String getOKRATE1() {
        return OKRATE1;
    }

    public void setOKRATE1(String oKRATE1) {
        OKRATE1 = oKRATE1;
    }

    public String getOKRATE2() {
        return OKRATE2;
    }

    public void setOKRATE2(String oKRATE2) {
        OKRATE2 = oKRATE2;
    }

    public String getOKRATE3() {
        return OKRATE3;
    }

    public void setOKRATE3(String oKRATE3) {
        OKRATE3 = oKRATE3;
    }

    public String getBEGINTIME() {
        return BEGINTIME;
    }

    public void setBEGINTIME(String bEGINTIME) {
        BEGINTIME = bEGINTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String eNDTIME) {
        ENDTIME = eNDTIME;
    }

    public String getOKENTER() {
        return OKENTER;
    }

    public void setOKENTER(String oKENTER) {
        OKENTER = oKENTER;
    }

    public String getOKRATE() {
        return OKRATE;
    }

    public void setOKRATE(String oKRATE) {
        OKRATE = oKRATE;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String oRDERID) {
        ORDERID = oRDERID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    public String getENTERTIME() {
        return ENTERTIME;
    }

    public void setENTERTIME(String eNTERTIME) {
        ENTERTIME = eNTERTIME;
    }

    public String getRECEDATE() {
        return RECEDATE;
    }

    public void setRECEDATE(String rECEDATE) {
        RECEDATE = rECEDATE;
    }

    public int getCURFLAG() {
        return CURFLAG;
    }

    public void setCURFLAG(int cURFLAG) {
        CURFLAG = cURFLAG;
    }

    public int getCURFLAG2() {
        return CURFLAG2;
    }

    public void setCURFLAG2(int cURFLAG2) {
        CURFLAG2 = cURFLAG2;
    }

    public int getCURFLAG3() {
        return CURFLAG3;
    }

    public void setCURFLAG3(int cURFLAG3) {
        CURFLAG3 = cURFLAG3;
    }

    public String getCLASSTYPE() {
        return CLASSTYPE;
    }

    public void setCLASSTYPE(String cLASSTYPE) {
        CLASSTYPE = cLASSTYPE;
    }

    @Override
    public String toString() {
        // The int fields are quoted like strings, so a TOTALQTY of 5 prints as TOTALQTY='5', and a
        // null String field prints as 'null'.
        return "ReceiptStatisticsInfo{" +
                "DAYPARTING='" + DAYPARTING + '\'' +
                ", BEGINTIME1='" + BEGINTIME1 + '\'' +
                ", BEGINTIME2='" + BEGINTIME2 + '\'' +
                ", BEGINTIME3='" + BEGINTIME3 + '\'' +
                ", ENDTIME1='" + ENDTIME1 + '\'' +
                ", ENDTIME2='" + ENDTIME2 + '\'' +
                ", ENDTIME3='" + ENDTIME3 + '\'' +
                ", EMPNAME='" + EMPNAME + '\'' +
                ", EMPID='" + EMPID + '\'' +
                ", CURFLAG1='" + CURFLAG1 + '\'' +
                ", TOTALQTY='" + TOTALQTY + '\'' +
                ", STATQTY='" + STATQTY + '\'' +
                ", OKENTER1='" + OKENTER1 + '\'' +
                ", OKENTER2='" + OKENTER2 + '\'' +
                ", OKENTER3='" + OKENTER3 + '\'' +
                ", OKRATE1='" + OKRATE1 + '\'' +
                ", OKRATE2='" + OKRATE2 + '\'' +
                ", OKRATE3='" + OKRATE3 + '\'' +
                '}';
    }
    
}
