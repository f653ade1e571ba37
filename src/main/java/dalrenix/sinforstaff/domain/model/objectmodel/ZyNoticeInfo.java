/*
 * Holds one notice with an id, title, text and dates, plus an int ISVIEW that isRead turns into a
 * boolean. The SENDDATE and PUBLIC_TIME getters return the stored text passed through
 * StringUtils.changeDateString, while every other getter returns its field unchanged.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class ZyNoticeInfo extends BaseDataModel {
    private String SEQID;
    private String TITLE;
    private String DETAILS;
    private String PUBLIC_TIME;
    private String ENTERDATE;
    private String INTRO;
    private String SENDDATE;
    private int ISVIEW;

    public String getDETAILS() {
        return DETAILS;
    }

    public void setDETAILS(String DETAILS) {
        this.DETAILS = DETAILS;
    }

    public String getENTERDATE() {
        return ENTERDATE;
    }

    public void setENTERDATE(String ENTERDATE) {
        this.ENTERDATE = ENTERDATE;
    }

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    /**
     * Returns the value after StringUtils.changeDateString, not the raw field, so reading it and
     * passing it back to setSENDDATE may store a different string.
     */
    public String getSENDDATE() {
        return StringUtils.changeDateString(SENDDATE);
    }

    public void setSENDDATE(String SENDDATE) {
        this.SENDDATE = SENDDATE;
    }

    public String getSEQID() {
        return SEQID;
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Same as getSENDDATE: the value read back goes through StringUtils.changeDateString and may
     * differ from what was set.
     */
    public String getPUBLIC_TIME() {
        return StringUtils.changeDateString(PUBLIC_TIME);
    }

    public void setPUBLIC_TIME(String PUBLIC_TIME) {
        this.PUBLIC_TIME = PUBLIC_TIME;
    }

    public int getISVIEW() {
        return ISVIEW;
    }

    public void setISVIEW(int ISVIEW) {
        this.ISVIEW = ISVIEW;
    }

    /**
     * True only when ISVIEW is exactly 1. The default 0 and any other value, such as 2, count as
     * unread.
     */
    public boolean isRead() {
        return ISVIEW == 1;
    }
}
