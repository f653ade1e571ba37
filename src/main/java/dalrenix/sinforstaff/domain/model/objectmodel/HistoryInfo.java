/*
 * Response holder for a list of past shipment records. Each DataBean carries sender and receiver
 * contact details and address parts, plus three integer codes. Every string getter in DataBean
 * passes its field through StringUtils.nullToString, while the setters store values untouched, so
 * any cleanup happens on each read rather than on write. The integer codes come back exactly as
 * stored.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.util.List;

import dalrenix.sinforstaff.utils.StringUtils;

public class HistoryInfo extends BaseDataModel {

    /**
     * Holds whatever list setData received, with no copy, and stays null until then.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object too.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so instances need no outer HistoryInfo and can be created on their own.
     * Like the outer class, it extends BaseDataModel.
     */
    public static class DataBean extends BaseDataModel {

        /**
         * ORDERID, SENDSITE and RECESITE apply to the whole record; the SEND and RECE groups below
         * mirror each other field for field.
         */
        private String ORDERID;
        private String SENDSITE;
        private String RECESITE;
        private String SENDTELNO;
        private String  SENDPHONE;
        private String  SENDPROV;
        private String  SENDCOMPANY;
        private String  SENDMAN;
        private String  SENDCOUNTY;
        private String  SENDCITY;
        private String  SENDAREA;
        private String  SENDSTREET;
        /**
         * Address parts run from province to street, plus a free-text address. No getter here
         * joins them, so callers must assemble a full address themselves.
         */
        private String  SENDADDRESS;

        /**
         * Receiver fields use the RECE prefix and line up one to one with the sender fields above.
         * Each is read through the same nullToString pass.
         */
        private String  RECETELNO;
        private String  RECEPHONE;
        private String  RECEPROV;
        private String  RECECOMPANY;
        private String  RECEMAN;
        private String  RECECOUNTY;
        private String  RECECITY;
        private String  RECEAREA;
        private String  RECESTREET;
        private String  RECEADDRESS;

        /**
         * Primitive ints, so each reads 0 when the response carried no value. The class attaches
         * no meaning to the codes.
         */
        private int vPrivacy;
        private int vExpType;
        private int vServiceType;

        /**
         * Every String getter in this class follows this pattern, so a field set to null is handed
         * to nullToString rather than returned directly.
         */
        public String getORDERID() {
            return StringUtils.nullToString(ORDERID);
        }

        /**
         * Stores the argument unchanged; nothing is normalised until the getter runs.
         */
        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getSENDSITE() {
            return StringUtils.nullToString(SENDSITE);
        }

        public void setSENDSITE(String SENDSITE) {
            this.SENDSITE = SENDSITE;
        }

        public String getSENDTELNO() {
            return StringUtils.nullToString(SENDTELNO);
        }

        public void setSENDTELNO(String SENDTELNO) {
            this.SENDTELNO = SENDTELNO;
        }

        /**
         * Getters appear out of field order, so each one is matched to its field by name only.
         */
        public String getRECESTREET() {
            return StringUtils.nullToString(RECESTREET);
        }

        public void setRECESTREET(String RECESTREET) {
            this.RECESTREET = RECESTREET;
        }

        public String getSENDSTREET() {
            return StringUtils.nullToString(SENDSTREET);
        }

        public void setSENDSTREET(String SENDSTREET) {
            this.SENDSTREET = SENDSTREET;
        }

        public String getSENDCOUNTY() {
            return StringUtils.nullToString(SENDCOUNTY);
        }

        public void setSENDCOUNTY(String SENDCOUNTY) {
            this.SENDCOUNTY = SENDCOUNTY;
        }

        public String getRECESITE() {
            return StringUtils.nullToString(RECESITE);
        }

        public void setRECESITE(String RECESITE) {
            this.RECESITE = RECESITE;
        }

        public String getRECEPROV() {
            return StringUtils.nullToString(RECEPROV);
        }

        public void setRECEPROV(String RECEPROV) {
            this.RECEPROV = RECEPROV;
        }

        public String getRECEMAN() {
            return StringUtils.nullToString(RECEMAN);
        }

        public void setRECEMAN(String RECEMAN) {
            this.RECEMAN = RECEMAN;
        }

        public String getRECEAREA() {
            return StringUtils.nullToString(RECEAREA);
        }

        public void setRECEAREA(String RECEAREA) {
            this.RECEAREA = RECEAREA;
        }

        public String getRECECITY() {
            return StringUtils.nullToString(RECECITY);
        }

        public void setRECECITY(String RECECITY) {
            this.RECECITY = RECECITY;
        }

        public String getRECECOMPANY() {
            return StringUtils.nullToString(RECECOMPANY);
        }

        public void setRECECOMPANY(String RECECOMPANY) {
            this.RECECOMPANY = RECECOMPANY;
        }

        public String getSENDADDRESS() {
            return StringUtils.nullToString(SENDADDRESS);
        }

        public void setSENDADDRESS(String SENDADDRESS) {
            this.SENDADDRESS = SENDADDRESS;
        }

        public String getSENDAREA() {
            return StringUtils.nullToString(SENDAREA);
        }

        public void setSENDAREA(String SENDAREA) {
            this.SENDAREA = SENDAREA;
        }

        public String getSENDCITY() {
            return StringUtils.nullToString(SENDCITY);
        }

        public void setSENDCITY(String SENDCITY) {
            this.SENDCITY = SENDCITY;
        }

        public String getRECECOUNTY() {
            return StringUtils.nullToString(RECECOUNTY);
        }

        public void setRECECOUNTY(String RECECOUNTY) {
            this.RECECOUNTY = RECECOUNTY;
        }

        public String getRECEADDRESS() {
            return StringUtils.nullToString(RECEADDRESS);
        }

        public void setRECEADDRESS(String RECEADDRESS) {
            this.RECEADDRESS = RECEADDRESS;
        }

        public String getSENDCOMPANY() {
            return StringUtils.nullToString(SENDCOMPANY);
        }

        public void setSENDCOMPANY(String SENDCOMPANY) {
            this.SENDCOMPANY = SENDCOMPANY;
        }

        public String getRECETELNO() {
            return StringUtils.nullToString(RECETELNO);
        }

        public void setRECETELNO(String RECETELNO) {
            this.RECETELNO = RECETELNO;
        }

        public String getSENDMAN() {
            return StringUtils.nullToString(SENDMAN);
        }

        public void setSENDMAN(String SENDMAN) {
            this.SENDMAN = SENDMAN;
        }

        public String getSENDPROV() {
            return StringUtils.nullToString(SENDPROV);
        }

        public void setSENDPROV(String SENDPROV) {
            this.SENDPROV = SENDPROV;
        }

        public String getRECEPHONE() {
            return StringUtils.nullToString(RECEPHONE);
        }

        public void setRECEPHONE(String RECEPHONE) {
            this.RECEPHONE = RECEPHONE;
        }

        /**
         * Same nullToString pass as the other getters, written on one line.
         */
        public String getSENDPHONE() { return StringUtils.nullToString(SENDPHONE); }

        public void setSENDPHONE(String SENDPHONE) {
            this.SENDPHONE = SENDPHONE;
        }

        /**
         * Returned without any StringUtils pass, unlike the String getters.
         */
        public int getvPrivacy() {
            return vPrivacy;
        }

        public void setvPrivacy(int vPrivacy) {
            this.vPrivacy = vPrivacy;
        }

        public int getvExpType() {
            return vExpType;
        }

        public void setvExpType(int vExpType) {
            this.vExpType = vExpType;
        }

        public int getvServiceType() {
            return vServiceType;
        }

        public void setvServiceType(int vServiceType) {
            this.vServiceType = vServiceType;
        }
    }
}
