/*
 * Plain holder for six string values describing a service area, a receiving site and a delivery
 * address, read and written through matching getters and setters with no conversion.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class DatoubiInfo extends BaseModel {
    /**
     * Unlike DataInfo, these fields have no initial value, so every getter returns null until the
     * matching setter runs.
     */
    private String areaid; // 服务区域
    private String sitename; // 接货部门
    private String areaname; // 点击的区域
    private String siteid; // 点击的区域编号
    private String receaddress; // 配送地址
    private String type; // 点击的编号

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getReceaddress() {
        return receaddress;
    }

    public void setReceaddress(String receaddress) {
        this.receaddress = receaddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
