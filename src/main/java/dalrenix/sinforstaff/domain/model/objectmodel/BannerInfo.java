/*
 * Holds one banner entry's ADSID, ADSNAME, HTTPURL and IMGURL strings plus the RN and COUNTS
 * integers; getURL joins HTTPURL and IMGURL into one string.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class BannerInfo extends BaseDataModel {
    private String ADSID;
    private String ADSNAME;
    private int COUNTS;
    private String HTTPURL;
    private String IMGURL;
    private int RN;

    public String getADSID() {
        return ADSID;
    }

    public void setADSID(String ADSID) {
        this.ADSID = ADSID;
    }

    public String getADSNAME() {
        return ADSNAME;
    }

    public void setADSNAME(String ADSNAME) {
        this.ADSNAME = ADSNAME;
    }

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getHTTPURL() {
        return HTTPURL;
    }

    public void setHTTPURL(String HTTPURL) {
        this.HTTPURL = HTTPURL;
    }

    public String getIMGURL() {
        return IMGURL;
    }

    /**
     * String concatenation turns a null part into the text null, which replace then removes: with
     * HTTPURL null and IMGURL /a.png the result is /a.png. Every occurrence of null anywhere in
     * the joined text is removed.
     */
    public String getURL() {
        return (HTTPURL + IMGURL).replace("null", "");
    }


    public void setIMGURL(String IMGURL) {
        this.IMGURL = IMGURL;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }
}
