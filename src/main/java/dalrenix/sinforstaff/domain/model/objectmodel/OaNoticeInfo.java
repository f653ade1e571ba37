/*
 * Holds one OA notice with its accessors and a read flag derived from ISVIEW. Only the
 * publish-time getter reformats its field, through changeDateString. ENTERDATE and every other
 * getter return the stored value as is, so the two date fields reach callers in different forms.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

/**
 * OA通知
 */
public class OaNoticeInfo extends BaseDataModel {


    private String DETAILS;
    private String ENTERDATE;
    private String INTRO;
    private int ISVIEW;
    private String NOTICE_ID;
    private String TITLE;
    private String PUBLIC_TIME;

    /**
     * Converted on each read; the setter keeps the raw text, so storing a getter's result back
     * would hand changeDateString already converted input.
     */
    public String getPUBLIC_TIME() {
        return StringUtils.changeDateString(PUBLIC_TIME);
    }

    public void setPUBLIC_TIME(String PUBLIC_TIME) {
        this.PUBLIC_TIME = PUBLIC_TIME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getNOTICE_ID() {
        return NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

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

    public int getISVIEW() {
        return ISVIEW;
    }
    //0-- 未阅读  1-- 已阅读

    public void setISVIEW(int ISVIEW) {
        this.ISVIEW = ISVIEW;
    }

    /**
     * True only when ISVIEW is exactly 1; 0 and any unexpected code such as 2 count as unread.
     */
    public boolean isRead() {
        return ISVIEW == 1;
    }


}
