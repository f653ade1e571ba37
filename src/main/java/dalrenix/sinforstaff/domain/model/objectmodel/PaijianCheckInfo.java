/*
 * Holds one record with counts, money amounts, receiver details, entry and send times, a status
 * and a problem reason type. The setters store their input as given, while the two time getters
 * reformat the stored strings through StringUtils.changeDateString on every call. getReason
 * derives a short reason text from QSTTYPENAME or, when that is blank, from REASONTYPE.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class PaijianCheckInfo extends BaseDataModel {

    private int COUNTS;
    private String ENTERTIME;
    private String ENTERUSER;
    private float GOODSMONEY;
    private float MONEY;
    private String ORDERID;
    private String RECEADDRESS;
    private String RECECOMPANY;
    private String RECEMAN;
    private String RECEPHONE;
    private int RN;
    private String SENDTIME;
    private String STATUS;
    private String REASONTYPE; // 问题件类型
    private String QSTTYPENAME; // 问题件类型


    public int getCOUNTS() {
        return this.COUNTS;
    }

    public void setCOUNTS(int counts) {
        this.COUNTS = counts;
    }


    /**
     * The field keeps the raw string from the setter; only the returned value passes through
     * changeDateString.
     */
    public String getENTERTIME() {
        return StringUtils.changeDateString(this.ENTERTIME);
    }

    public void setENTERTIME(String entertime) {
        this.ENTERTIME = entertime;
    }


    public String getENTERUSER() {
        return this.ENTERUSER;
    }

    public void setENTERUSER(String enteruser) {
        this.ENTERUSER = enteruser;
    }


    public float getGOODSMONEY() {
        return this.GOODSMONEY;
    }

    /**
     * Accepts an int and widens it to float. A float overload also exists further down, so a call
     * with an int argument picks this one and a call with a float picks the other.
     */
    public void setGOODSMONEY(int goodsmoney) {
        this.GOODSMONEY = goodsmoney;
    }


    public float getMONEY() {
        return this.MONEY;
    }

    public void setMONEY(float money) {
        this.MONEY = money;
    }


    public String getORDERID() {
        return StringUtils.nullToString(this.ORDERID);
    }

    public void setORDERID(String orderid) {
        this.ORDERID = orderid;
    }


    public String getRECEADDRESS() {
        return this.RECEADDRESS;
    }

    public void setRECEADDRESS(String receaddress) {
        this.RECEADDRESS = receaddress;
    }


    public String getRECECOMPANY() {
        return this.RECECOMPANY;
    }

    public void setRECECOMPANY(String rececompany) {
        this.RECECOMPANY = rececompany;
    }


    public String getRECEMAN() {
        return this.RECEMAN;
    }

    public void setRECEMAN(String receman) {
        this.RECEMAN = receman;
    }


    public String getRECEPHONE() {
        return this.RECEPHONE;
    }

    public void setRECEPHONE(String recephone) {
        this.RECEPHONE = recephone;
    }


    public int getRN() {
        return this.RN;
    }

    public void setRN(int rn) {
        this.RN = rn;
    }

    public String getSENDTIME() {
        return StringUtils.changeDateString(this.SENDTIME);
    }

    public void setSENDTIME(String sendtime) {
        this.SENDTIME = sendtime;
    }


    public String getSTATUS() {
        return this.STATUS;
    }

    public void setSTATUS(String status) {
        this.STATUS = status;
    }

    public void setGOODSMONEY(float goodsmoney) {
        this.GOODSMONEY = goodsmoney;
    }

    public String getREASONTYPE() {
        return StringUtils.nullToString(REASONTYPE);
    }

    /**
     * Prefers QSTTYPENAME when it is not blank. If the chosen text contains a hyphen, returns the
     * piece between the first and the second hyphen: 'A-Wrong address' gives 'Wrong address' and
     * 'A-B-C' gives 'B'. The limit of -1 keeps trailing empty pieces, so 'A-' gives an empty
     * string instead of failing on a missing second element.
     */
    public String getReason() {
        String desc = getQSTTYPENAME();
        String reasonType = getREASONTYPE();
        if (StringUtils.isBlank(desc)) {
            if (reasonType.indexOf("-") != -1) {
                String[] desArr = reasonType.split("-", -1);
                return desArr[1];
            }
            return reasonType;
        } else {
            if (desc.indexOf("-") != -1) {
                String[] desArr = desc.split("-", -1);
                return desArr[1];
            }
            return desc;
        }
    }


    public void setREASONTYPE(String reasontype) {
        this.REASONTYPE = reasontype;
    }

    public String getQSTTYPENAME() {
        return StringUtils.nullToString(QSTTYPENAME);
    }

    public void setQSTTYPENAME(String qsttypename) {
        this.QSTTYPENAME = qsttypename;
    }
}
