/*
 * A BaseModel bean for the delivery-scan dropdown. It holds the site name and ID, the courier
 * area, an int error code, the waybill number, a print tip, a watermark, an area code, a grid line
 * and a list of tip sentences. Each accessor reads or writes exactly one field, with no checks or
 * conversions.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;

/**
 * 派件扫描列表下拉展示信息
 */
public class OrderAreaInfo extends BaseModel {
    /**
     * Every field name carries a lowercase v prefix, so the accessors come out as getvRSiteName,
     * setvRSiteName and so on.
     */
    private String vRSiteName;//站点名称
    private String vRSiteID;//站点ID
    private String vRAreaName;//派件员区域
    /**
     * The only numeric field. It stays 0 until set, so 0 cannot tell "no code" apart from a real 0
     * code.
     */
    private int vErrCode;//验证字段
    private String vWaybillCode;//运单号
    private String vPrintTips;//打印提示
    private String vWatermark;//水印
    private String vAreaCode;//区域代码
    private String vGridLine;//网格线
    /**
     * Null until setTips is called. getTips returns this same list reference, so changes made by a
     * caller show up here.
     */
    private List<String> tips;//提示语句

    public String getvRSiteName() {
        return vRSiteName;
    }

    public void setvRSiteName(String vRSiteName) {
        this.vRSiteName = vRSiteName;
    }

    public String getvRSiteID() {
        return vRSiteID;
    }

    public void setvRSiteID(String vRSiteID) {
        this.vRSiteID = vRSiteID;
    }

    public String getvRAreaName() {
        return vRAreaName;
    }

    public void setvRAreaName(String vRAreaName) {
        this.vRAreaName = vRAreaName;
    }

    public int getvErrCode() {
        return vErrCode;
    }

    public void setvErrCode(int vErrCode) {
        this.vErrCode = vErrCode;
    }

    public String getvWaybillCode() {
        return vWaybillCode;
    }

    public void setvWaybillCode(String vWaybillCode) {
        this.vWaybillCode = vWaybillCode;
    }

    public String getvPrintTips() {
        return vPrintTips;
    }

    public void setvPrintTips(String vPrintTips) {
        this.vPrintTips = vPrintTips;
    }

    public String getvWatermark() {
        return vWatermark;
    }

    public void setvWatermark(String vWatermark) {
        this.vWatermark = vWatermark;
    }

    public String getvAreaCode() {
        return vAreaCode;
    }

    public void setvAreaCode(String vAreaCode) {
        this.vAreaCode = vAreaCode;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getvGridLine() {
        return vGridLine;
    }

    public void setvGridLine(String vGridLine) {
        this.vGridLine = vGridLine;
    }
}
