/*
 * Carries one news item (details, entry date, intro, picture URL, title, item id) as plain fields
 * with getters and setters. Setters store values as given. Only the entry-date and title getters
 * reshape the value on the way out, through StringUtils; the others return the field unchanged.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 新闻数据
 */
public class NewsInfo extends BaseDataModel {

    private String DETAILS;
    private String ENTERDATE;
    private String INTRO;
    private String PICURL;
    private String TITLE;
    private String ITEMID;

    public String getDETAILS() {
        return DETAILS;
    }

    public void setDETAILS(String DETAILS) {
        this.DETAILS = DETAILS;
    }

    public String getENTERDATE() {
        // Runs changeDateString on every read, while the field keeps the raw text that was set.
        return StringUtils.changeDateString(ENTERDATE);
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

    public String getPICURL() {
        return PICURL;
    }

    public void setPICURL(String PICURL) {
        this.PICURL = PICURL;
    }

    public String getTITLE() {
        return StringUtils.nullToString(TITLE);
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getITEMID() {
        return ITEMID;
    }

    public void setITEMID(String ITEMID) {
        this.ITEMID = ITEMID;
    }
}
