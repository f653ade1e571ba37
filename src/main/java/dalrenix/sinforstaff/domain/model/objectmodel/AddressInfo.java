/*
 * Stores one saved address for a user as a Realm record keyed by SEQID, with an accessor pair for
 * each part and getAddress joining the location parts into one line. The province, city, area,
 * street and company getters pass their fields through StringUtils.nullToString. The other getters
 * return the field as stored.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import dalrenix.sinforstaff.utils.StringUtils;

public class AddressInfo extends RealmObject implements Serializable {
    private String userId;
    /**
     * Realm treats this as the record's key, so two addresses with the same SEQID map to one
     * stored row rather than two.
     */
    @PrimaryKey
    private String SEQID;
    private int TYPEID;
    private String NAME;
    private String PHONE;
    private String PROV;
    private String CITY;
    private String AREA;
    private String STREET;
    private String DETAIL;
    private String COMPANY;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads records back.
     */
    public AddressInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSEQID() {
        return SEQID;
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }

    public int getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getPROV() {
        return StringUtils.nullToString(PROV);
    }

    public void setPROV(String PROV) {
        this.PROV = PROV;
    }

    public String getCITY() {
        return StringUtils.nullToString(CITY);
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getAREA() {
        return StringUtils.nullToString(AREA);
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getSTREET() {
        return StringUtils.nullToString(STREET);
    }

    public void setSTREET(String STREET) {
        this.STREET = STREET;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public String getCOMPANY() {
        return StringUtils.nullToString(COMPANY);
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public String getAddress() {
        // Joins five parts in province-to-detail order with no separator: "Guangdong", "Shenzhen",
        // "Nanshan", "Main St", "No. 5" give "GuangdongShenzhenNanshanMain StNo. 5". DETAIL comes
        // through getDETAIL, which returns the raw field without the nullToString step the other
        // four get.
        return getPROV() + getCITY() + getAREA() + getSTREET() + getDETAIL();
    }

}
