/*
 * Holds one site record with string details, four int flag fields and a count that is stored as
 * text. The only accessor with logic is getGOODSNORM, which parses that text into an int and falls
 * back to 0; the other accessors pass values through unchanged.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import com.neo.duan.entity.base.BaseInfo;

public class WeilanInfo extends BaseInfo {

    /**
     * "AREAID":"3",     *区域编号*
     * "PHONE":"",      *电话*
     * "DAOFUFLAGD":0,  *到付*
     * "SITEID":"9992",  *网点编号*
     * "FLAG":0,        *是否禁运*
     * "JIRIFLAGD":0,   *寄日*
     * "GOODSNORM":"0",   *件数*
     * "CITY":"",       *市*
     * "ADDRESS":"",    *网点地址*
     * "MANAGERS":"",   *维护员*
     * "AREANAME":"",   *区域名称*
     * "PROVINCE":"",   *省*
     * "DAIQIANFLAGD":0,    *代签*
     * "POINTS":*网点名称*,
     * "ENTERDATE":*录入时间*,
     * "REMARK":*备注*
     */

    private String SITEID;
    /**
     * POINTS, MANAGERS, AREANAME and the other string fields are null until set, and their getters
     * return them unchanged.
     */
    private String POINTS;
    private String GOODSNORM;
    private String MANAGERS;
    /**
     * The four flag fields are ints that read as 0 when never set; the getters apply no checks or
     * mapping to them.
     */
    private int JIRIFLAGD;
    private int DAOFUFLAGD;
    private int DAIQIANFLAGD;
    private int FLAG;
    private String ENTERDATE;
    private String AREANAME;
    private String AREAID;
    private String ADDRESS;
    private String PROVINCE;
    private String CITY;
    private String PHONE;
    /**
     * SITENAME has its own accessors, separate from SITEID and POINTS.
     */
    private String SITENAME;
    private String REMARK;

    public String getSITENAME() {
        return SITENAME;
    }

    public void setSITENAME(String SITENAME) {
        this.SITENAME = SITENAME;
    }

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public int getDAOFUFLAGD() {
        return DAOFUFLAGD;
    }

    public void setDAOFUFLAGD(int DAOFUFLAGD) {
        this.DAOFUFLAGD = DAOFUFLAGD;
    }

    public String getSITEID() {
        return SITEID;
    }

    public void setSITEID(String SITEID) {
        this.SITEID = SITEID;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }

    public int getJIRIFLAGD() {
        return JIRIFLAGD;
    }

    public void setJIRIFLAGD(int JIRIFLAGD) {
        this.JIRIFLAGD = JIRIFLAGD;
    }

    /**
     * The field is a String, but the getter returns it parsed as an int. Null or empty text gives
     * 0 (TextUtils.isEmpty). Text that Integer.parseInt rejects also gives 0, through the catch.
     * For example, "12" gives 12, while "abc", " 5" (parseInt does not trim) and "2147483648"
     * (past the int range) all give 0.
     */
    public int getGOODSNORM() {
        if (!TextUtils.isEmpty(GOODSNORM)) {
            try {
                return Integer.parseInt(GOODSNORM);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Stores the text without checking it; a bad value only shows up later as 0 from getGOODSNORM.
     */
    public void setGOODSNORM(String GOODSNORM) {
        this.GOODSNORM = GOODSNORM;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getMANAGERS() {
        return MANAGERS;
    }

    public void setMANAGERS(String MANAGERS) {
        this.MANAGERS = MANAGERS;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public int getDAIQIANFLAGD() {
        return DAIQIANFLAGD;
    }

    public void setDAIQIANFLAGD(int DAIQIANFLAGD) {
        this.DAIQIANFLAGD = DAIQIANFLAGD;
    }

    public String getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(String POINTS) {
        this.POINTS = POINTS;
    }

    public String getENTERDATE() {
        return ENTERDATE;
    }

    public void setENTERDATE(String ENTERDATE) {
        this.ENTERDATE = ENTERDATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
}
