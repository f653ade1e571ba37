/*
 * Bean for one order record, holding party, site, fee, print-control and sub-order fields as plain
 * properties on top of BaseInfo. Most String getters pass their field through
 * StringUtils.nullToString, while the rest return the field untouched and can yield null. Several
 * getters also reshape their value: the memo, the two company names and the two province names.
 * getInsuranceFee and getGoodsMoney parse their String fields into floats and fall back to 0. The
 * nested SubListInfo pairs a sub-order number with its print count and is reached through the
 * vSublist list.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

import dalrenix.sinforstaff.utils.StringUtils;

/**
 * desc  : 访问服务器后返回的结果
 */
public class AppNewOrderInfo extends BaseInfo {

    private int goodsprint;// 普货是否打印 1打印 0不打印

    private String vReceTelY;//港澳电商码


    public String getvReceTelY() {
        return StringUtils.nullToString(vReceTelY);
    }

    public void setvReceTelY(String vReceTelY) {
        this.vReceTelY = vReceTelY;
    }

    private String vAreaCode;//笼号
    private int vOrderType;//接单模式


    public String getvAreaCode() {
        // Returned without nullToString, so this yields null until setvAreaCode stores a value;
        // the same holds for every getter here that returns its field directly, such as
        // getvWeight, getvErrCode and getvRSiteName.
        return vAreaCode;
    }

    public void setvAreaCode(String vAreaCode) {
        this.vAreaCode = vAreaCode;
    }

    public int getvOrderType() {
        return vOrderType;
    }

    public void setvOrderType(int vOrderType) {
        this.vOrderType = vOrderType;
    }

    private String vPrintTips;//打印异常时餐厅输入的原因
    private int vCanPrint;//是否可以打印
    private String vEmpSiteName;//网点名称

    public String getvPrintTips() {
        return StringUtils.nullToString(vPrintTips);
    }

    public void setvPrintTips(String vPrintTips) {
        this.vPrintTips = vPrintTips;
    }

    public int getvCanPrint() {
        return vCanPrint;
    }

    public void setvCanPrint(int vCanPrint) {
        this.vCanPrint = vCanPrint;
    }

    public String getvEmpSiteName() {
        return vEmpSiteName;
    }

    public void setvEmpSiteName(String vEmpSiteName) {
        this.vEmpSiteName = vEmpSiteName;
    }

    private int vOrderFlag;//是否需要用户领取

    public int getvOrderFlag() {
        return vOrderFlag;
    }

    public void setvOrderFlag(int vOrderFlag) {
        this.vOrderFlag = vOrderFlag;
    }

    private String vRTown;//港澳行政区（镇）
    private String vSTown;

    public String getvRTown() {
        return vRTown;
    }

    public void setvRTown(String vRTown) {
        this.vRTown = vRTown;
    }

    public String getvSTown() {
        return vSTown;
    }

    public void setvSTown(String vSTown) {
        this.vSTown = vSTown;
    }

    private String vVerificationCode;//用户领取时凭证（接单模式使用）

    public String getvVerificationCode() {
        return vVerificationCode;
    }

    public void setvVerificationCode(String vVerificationCode) {
        this.vVerificationCode = vVerificationCode;
    }

    private List<String> tips;// 轻提示文字

    public int getGoodsprint() {
        return goodsprint;
    }

    public void setGoodsprint(int goodsprint) {
        this.goodsprint = goodsprint;
    }

    private int vServiceType;//是否新客户强制上传 (1表示是)

    private String vWaybillCode;//商品编码
    private String vWaybillType;//操作类型

    public String getvWaybillCode() {
        return vWaybillCode;
    }

    public void setvWaybillCode(String vWaybillCode) {
        this.vWaybillCode = vWaybillCode;
    }

    public String getvWaybillType() {
        return vWaybillType;
    }

    public void setvWaybillType(String vWaybillType) {
        this.vWaybillType = vWaybillType;
    }

    private String vGoodsID;// 物料编码
    private String vMemoText;//备注  小件面单显示

    public String getvGoodsID() {
        return StringUtils.nullToString(vGoodsID);
    }

    public void setvGoodsID(String vGoodsID) {
        this.vGoodsID = vGoodsID;
    }

    public String getvMemoText() {
        // The local shadows the field, so the check and return below see only the nullToString
        // result, never the raw field.
        String vMemoText = StringUtils.nullToString(this.vMemoText);
        // A memo made only of the full-width semicolon counts as empty, so "；" returns "", while
        // "fragile；" comes back unchanged because equals needs an exact match.
        if ("；".equals(vMemoText))
            return "";
        return vMemoText;
    }

    public void setvMemoText(String vMemoText) {
        this.vMemoText = vMemoText;
    }

    private String vRName;//收件人姓名
    private String vOrderID;//订单号

    public String getvRName() {
        return StringUtils.nullToString(vRName);
    }

    public void setvRName(String vRName) {
        this.vRName = vRName;
    }

    public String getvOrderID() {
        return StringUtils.nullToString(vOrderID);
    }

    public void setvOrderID(String vOrderID) {
        this.vOrderID = vOrderID;
    }

    private String vRAddress;//收件人地址
    private String vSArea;//寄件人区域

    public String getvRAddress() {
        return StringUtils.nullToString(vRAddress);
    }

    public void setvRAddress(String vRAddress) {
        this.vRAddress = vRAddress;
    }

    public String getvSArea() {
        return StringUtils.nullToString(vSArea);
    }

    public void setvSArea(String vSArea) {
        this.vSArea = vSArea;
    }

    private String vTranWay;//运输方式


    public String getvTranWay() {
        return vTranWay;
    }

    public void setvTranWay(String vTranWay) {
        this.vTranWay = vTranWay;
    }


    private String vRSiteName; //运抵网点名称
    private String vRAreaID; //行政区域代码
    private String vSPhone;
    private String vSAddress;
    private String vSSiteName;//对应运抵名称
    private String vSSiteID;

    public String getvSPhone() {
        return StringUtils.nullToString(vSPhone);
    }

    public void setvSPhone(String vSPhone) {
        this.vSPhone = vSPhone;
    }

    public String getvSAddress() {
        return StringUtils.nullToString(vSAddress);
    }

    public void setvSAddress(String vSAddress) {
        this.vSAddress = vSAddress;
    }

    public String getvRAreaID() {
        return vRAreaID;
    }

    public void setvRAreaID(String vRAreaID) {
        this.vRAreaID = vRAreaID;
    }

    public String getvSSiteName() {
        return StringUtils.nullToString(vSSiteName);
    }

    public void setvSSiteName(String vSSiteName) {
        this.vSSiteName = vSSiteName;
    }

    public String getvSSiteID() {
        return StringUtils.nullToString(vSSiteID);
    }

    public void setvSSiteID(String vSSiteID) {
        this.vSSiteID = vSSiteID;
    }

    private String vWeight;//物品重量
    private String vMattDesc;//物品名称
    private String vCourierID;//寄件人员编号

    public String getvWeight() {
        // Weight stays text. Unlike the insurance fee and goods money, this class has no float
        // parser for it.
        return vWeight;
    }

    public void setvWeight(String vWeight) {
        this.vWeight = vWeight;
    }

    public String getvMattDesc() {
        return StringUtils.nullToString(vMattDesc);
    }

    public void setvMattDesc(String vMattDesc) {
        this.vMattDesc = vMattDesc;
    }

    public String getvCourierID() {
        return StringUtils.nullToString(vCourierID);
    }

    public void setvCourierID(String vCourierID) {
        this.vCourierID = vCourierID;
    }

    private String vErrText;//错误信息
    private String vGoodsMoney;//保价金额
    private String vRPhone;//收件人手机号码、座机
    private String vXSDOrderID;//订单号
    private String vRCity;//收件人城市

    public String getvRCity() {
        return StringUtils.nullToString(vRCity);
    }

    public void setvRCity(String vRCity) {
        this.vRCity = vRCity;
    }

    public String getvErrText() {
        return vErrText;
    }

    public void setvErrText(String vErrText) {
        this.vErrText = vErrText;
    }

    /**
     * String form of the goods money. getGoodsMoney below parses the same field into a float.
     */
    public String getvGoodsMoney() {
        return StringUtils.nullToString(vGoodsMoney);
    }

    public void setvGoodsMoney(String vGoodsMoney) {
        this.vGoodsMoney = vGoodsMoney;
    }

    public String getvRPhone() {
        return StringUtils.nullToString(vRPhone);
    }

    public void setvRPhone(String vRPhone) {
        this.vRPhone = vRPhone;
    }

    public String getvXSDOrderID() {
        return StringUtils.nullToString(vXSDOrderID);
    }

    public void setvXSDOrderID(String vXSDOrderID) {
        this.vXSDOrderID = vXSDOrderID;
    }

    private String vRCorp;//公司（单位）名称
    private String vSName;//寄件人姓名

    public String getvRCorp() {
        // Null and the exact text "无" ("none") both give "". Any other value, including "无" with
        // surrounding spaces, is returned as stored.
        if (vRCorp != null && !vRCorp.equals("无"))
            return vRCorp;
        return "";
    }

    public void setvRCorp(String vRCorp) {
        this.vRCorp = vRCorp;
    }

    public String getvSName() {
        return StringUtils.nullToString(vSName);
    }

    public void setvSName(String vSName) {
        this.vSName = vSName;
    }

    private String vErrCode;//000：下单失败；返回其他代码：下单成功

    public String getvErrCode() {
        return vErrCode;
    }

    public void setvErrCode(String vErrCode) {
        this.vErrCode = vErrCode;
    }

    private String vPacknum;//批次号

    public String getvPacknum() {
        return StringUtils.nullToString(vPacknum);
    }

    public void setvPacknum(String vPacknum) {
        this.vPacknum = vPacknum;
    }

    private String vSProv;//发件人省份
    private String vRProv;//收件人省份
    private String vSCity;//发件人城市
    private String vSAreaName;//发件人区县名称

    public String getvRProv() {
        // The checks run in order and the first contained name wins, cutting a full region name to
        // its short form: "广西壮族自治区" contains "广西" and returns "广西", and "新疆维吾尔自治区" returns "新疆". A
        // value matching none of the six, such as "广东省", is returned as nullToString gives it,
        // suffix included.
        if (StringUtils.nullToString(vRProv).contains("香港")) {
            return "香港";
        } else if (StringUtils.nullToString(vRProv).contains("澳门"))
        {
            return "澳门";
        } else if (StringUtils.nullToString(vRProv).contains("台湾"))
        {
            return "台湾";
        } else if (StringUtils.nullToString(vRProv).contains("广西"))
        {
            return "广西";
        } else if (StringUtils.nullToString(vRProv).contains("西藏"))
        {
            return "西藏";
        } else if (StringUtils.nullToString(vRProv).contains("新疆"))
        {
            return "新疆";
        } else {
            return StringUtils.nullToString(vRProv);
        }
    }

    public void setvRProv(String vRProv) {
        this.vRProv = vRProv;
    }

    public String getvSCity() {
        return StringUtils.nullToString(vSCity);
    }

    public void setvSCity(String vSCity) {
        this.vSCity = vSCity;
    }

    public String getvSAreaName() {
        return StringUtils.nullToString(vSAreaName);
    }

    public void setvSAreaName(String vSAreaName) {
        this.vSAreaName = vSAreaName;
    }

    private String vFreight;//运费

    public String getvFreight() {
        return StringUtils.nullToString(vFreight);
    }

    public void setvFreight(String vFreight) {
        this.vFreight = vFreight;
    }

    private String vSCorp;//寄件人公司

    public String getvSCorp() {
        // Same rule as getvRCorp: null or exactly "无" gives "", and any other value is returned
        // unchanged.
        if (vSCorp != null && !vSCorp.equals("无"))
            return vSCorp;
        return "";
    }

    public void setvSCorp(String vSCorp) {
        this.vSCorp = vSCorp;
    }

    private String vPaytype;//计费方式(A = 寄付, B = 到付)

    public String getvPaytype() {
        return StringUtils.nullToString(vPaytype);
    }

    public void setvPaytype(String vPaytype) {
        this.vPaytype = vPaytype;
    }

    private String vSAreaID; //寄件方区域编码

    public String getvRSiteName() {
        return vRSiteName;
    }

    public void setvRSiteName(String vRSiteName) {
        this.vRSiteName = vRSiteName;
    }

    public String getvSProv() {
        // Same six-name shortening as getvRProv, applied to the other province field. Each getter
        // holds its own copy of the chain, so a region added to one chain is not handled by the
        // other.
        if (StringUtils.nullToString(vSProv).contains("香港")) {
            return "香港";
        } else if (StringUtils.nullToString(vSProv).contains("澳门"))
        {
            return "澳门";
        } else if (StringUtils.nullToString(vSProv).contains("台湾"))
        {
            return "台湾";
        } else if (StringUtils.nullToString(vSProv).contains("广西"))
        {
            return "广西";
        } else if (StringUtils.nullToString(vSProv).contains("西藏"))
        {
            return "西藏";
        } else if (StringUtils.nullToString(vSProv).contains("新疆"))
        {
            return "新疆";
        } else {
            return StringUtils.nullToString(vSProv);
        }
    }

    public void setvSProv(String vSProv) {
        this.vSProv = vSProv;
    }

    public String getvSAreaID() {
        return vSAreaID;
    }

    public void setvSAreaID(String vSAreaID) {
        this.vSAreaID = vSAreaID;
    }

    /**
     * The vRSiteID field is declared further down. Java lets a method use a field declared later
     * in the class body, so the placement has no effect.
     */
    public String getvRSiteID() {
        return vRSiteID;
    }

    public void setvRSiteID(String vRSiteID) {
        this.vRSiteID = vRSiteID;
    }

    private String vRSiteID;//收件人网点ID
    private String vRArea;//收件人区域


    public String getvRArea() {
        return StringUtils.nullToString(vRArea);
    }

    public void setvRArea(String vRArea) {
        this.vRArea = vRArea;
    }

    public String getvRAreaName() {
        return vRAreaName;
    }

    public void setvRAreaName(String vRAreaName) {
        this.vRAreaName = vRAreaName;
    }

    private String vRAreaName; //区县
    private String vPayWeight;//支付计费重量

    public String getvPayWeight() {
        return StringUtils.nullToString(vPayWeight);
    }

    public void setvPayWeight(String vPayWeight) {
        this.vPayWeight = vPayWeight;
    }

    private String vDeclaredVal;//保价金额

    /**
     * Declared value stays a String. Unlike vGoodsMoney, it has no float parser in this class.
     */
    public String getvDeclaredVal() {
        return StringUtils.nullToString(vDeclaredVal);
    }

    public void setvDeclaredVal(String vDeclaredVal) {
        this.vDeclaredVal = vDeclaredVal;
    }

    private String vInsuranceFee;//保价费用

    public String getvInsuranceFee() {
        return StringUtils.nullToString(vInsuranceFee);
    }

    /**
     * Parses vInsuranceFee into a float for arithmetic, while getvInsuranceFee keeps the String
     * form. TextUtils.isEmpty is true for both null and "", so either result from nullToString
     * gives 0. "12.5" gives 12.5f. Text that Float.parseFloat rejects, such as "abc", has its
     * exception caught and its stack trace printed, and the method returns 0.0f, the same result
     * as an empty field.
     */
    public float getInsuranceFee() {
        float fee = 0;
        String insuranceFee = StringUtils.nullToString(vInsuranceFee);
        if (!TextUtils.isEmpty(insuranceFee)) {
            try {
                fee = Float.parseFloat(insuranceFee);
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0f;
            }
        }
        return fee;
    }

    /**
     * Same parse-or-zero steps as getInsuranceFee, applied to vGoodsMoney: "200" gives 200.0f,
     * empty or null gives 0, and unparsable text prints its stack trace and gives 0.0f.
     */
    public float getGoodsMoney() {
        float goodsMoeny = 0;
        String goodsMoney = StringUtils.nullToString(vGoodsMoney);
        if (!TextUtils.isEmpty(goodsMoney)) {
            try {
                goodsMoeny = Float.parseFloat(goodsMoney);
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0f;
            }
        }
        return goodsMoeny;
    }

    private int vPrivacy;//0赠送保价  1保价付保价费   2保价 不付保价费  3保价+不赔货物本身（不付费）  4保价+不赔货物本身（付费）
    public int getvPrivacy() {
        return vPrivacy;
    }

    public void setvPrivacy(int vPrivacy) {
        this.vPrivacy = vPrivacy;
    }

    public void setvInsuranceFee(String vInsuranceFee) {
        this.vInsuranceFee = vInsuranceFee;
    }

    private String vSendTelX;

    public String getvSendTelX() {
        return vSendTelX;
    }

    public void setvSendTelX(String vSendTelX) {
        this.vSendTelX = vSendTelX;
    }

    private String vReceTelX;//快递员工号或递件码
    private String vSDate;

    public String getvReceTelX() {
        return StringUtils.nullToString(vReceTelX);
    }

    public void setvReceTelX(String vReceTelX) {
        this.vReceTelX = vReceTelX;
    }

    public String getvSDate() {
        return vSDate;
    }

    public void setvSDate(String vSDate) {
        this.vSDate = vSDate;
    }

    private String vWatermark;//水印

    public String getvWatermark() {
        return StringUtils.nullToString(vWatermark);
    }

    public void setvWatermark(String vWatermark) {
        this.vWatermark = vWatermark;
    }

    private String vDepartureName;//生成打印xml用的

    public String getvDepartureName() {
        return vDepartureName;
    }

    public void setvDepartureName(String vDepartureName) {
        this.vDepartureName = vDepartureName;
    }

    private int vExpType;//主副单 0主单 1副单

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

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object. It is null unless setTips was given a list.
     */
    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    /**
     * Same sharing as getTips: the list itself is returned, and it stays null until setvSublist
     * stores one.
     */
    public List<SubListInfo> getvSublist() {
        return vSublist;
    }

    public void setvSublist(List<SubListInfo> vSublist) {
        this.vSublist = vSublist;
    }

    /**
     * Both counts start at 0, as Java int fields do, and change only through their setters.
     * Nothing in this class increments them.
     */
    private int vOrderPrintCount;
    private int vGoodsprintCount;
    private String vGridLine;

    public int getvOrderPrintCount() {
        return vOrderPrintCount;
    }

    public void setvOrderPrintCount(int vOrderPrintCount) {
        this.vOrderPrintCount = vOrderPrintCount;
    }

    public int getvGoodsprintCount() {
        return vGoodsprintCount;
    }

    public void setvGoodsprintCount(int vGoodsprintCount) {
        this.vGoodsprintCount = vGoodsprintCount;
    }

    public String getvGridLine() {
        return vGridLine;
    }

    public void setvGridLine(String vGridLine) {
        this.vGridLine = vGridLine;
    }

    private List<SubListInfo> vSublist;

    /**
     * Static nested, so an entry of vSublist can be created without an enclosing AppNewOrderInfo
     * instance. It does not extend BaseInfo.
     */
    public static class SubListInfo {
        /**
         * Package-private, so code in the same package can read and write SuborderID and
         * SubPrintCount without going through the accessors.
         */
        String SuborderID;//子单号
        public int getSubPrintCount() {
            return SubPrintCount;
        }

        public void setSubPrintCount(int subPrintCount) {
            SubPrintCount = subPrintCount;
        }

        int SubPrintCount;//子单次数

        public String getSuborderID() {
            return SuborderID;
        }

        public void setSuborderID(String suborderID) {
            SuborderID = suborderID;
        }
    }

}
