/*
 * Holds TIMESPAN1, STATBEGINTIME, STATENDTIME, TARGETRATE, MEMOTEXT and SITEID as strings, plus
 * two int codes, CLASSTYPE and CURFLAG. The accessors do no parsing. Callers must parse or compare
 * STATBEGINTIME and STATENDTIME themselves, and nothing checks that the begin time comes before
 * the end time.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class TimeInfo extends BaseDataModel {
    private int CLASSTYPE;
    /**
     * TIMESPAN1 is an opaque string, and no accessor splits or validates it.
     */
    private String TIMESPAN1;
    private String STATBEGINTIME;
    /**
     * TARGETRATE is a String, so numeric use needs parsing by the caller. For example,
     * Double.parseDouble throws NumberFormatException on an empty string.
     */
    private String TARGETRATE;
    private String MEMOTEXT;
    private String STATENDTIME;
    private String SITEID;
    /**
     * CURFLAG is an int rather than a boolean, so any value is stored as given.
     */
    private int CURFLAG;

    public int getCLASSTYPE() {
        return CLASSTYPE;
    }

    public void setCLASSTYPE(int CLASSTYPE) {
        this.CLASSTYPE = CLASSTYPE;
    }

    public String getTIMESPAN1() {
        return TIMESPAN1;
    }

    public void setTIMESPAN1(String TIMESPAN1) {
        this.TIMESPAN1 = TIMESPAN1;
    }

    public String getSTATBEGINTIME() {
        return STATBEGINTIME;
    }

    public void setSTATBEGINTIME(String STATBEGINTIME) {
        this.STATBEGINTIME = STATBEGINTIME;
    }

    public String getTARGETRATE() {
        return TARGETRATE;
    }

    public void setTARGETRATE(String TARGETRATE) {
        this.TARGETRATE = TARGETRATE;
    }

    public String getMEMOTEXT() {
        return MEMOTEXT;
    }

    public void setMEMOTEXT(String MEMOTEXT) {
        this.MEMOTEXT = MEMOTEXT;
    }

    public String getSTATENDTIME() {
        return STATENDTIME;
    }

    public void setSTATENDTIME(String STATENDTIME) {
        this.STATENDTIME = STATENDTIME;
    }

    public String getSITEID() {
        return SITEID;
    }

    public void setSITEID(String SITEID) {
        this.SITEID = SITEID;
    }

    public int getCURFLAG() {
        return CURFLAG;
    }

    public void setCURFLAG(int CURFLAG) {
        this.CURFLAG = CURFLAG;
    }

    /**
     * Int fields print bare and string fields print quoted, so a null string appears as
     * MEMOTEXT='null'.
     */
    @Override
    public String toString() {
        return "TimeInfo{" +
                "CLASSTYPE=" + CLASSTYPE +
                ", TIMESPAN1='" + TIMESPAN1 + '\'' +
                ", STATBEGINTIME='" + STATBEGINTIME + '\'' +
                ", TARGETRATE='" + TARGETRATE + '\'' +
                ", MEMOTEXT='" + MEMOTEXT + '\'' +
                ", STATENDTIME='" + STATENDTIME + '\'' +
                ", SITEID='" + SITEID + '\'' +
                ", CURFLAG=" + CURFLAG +
                '}';
    }
}
