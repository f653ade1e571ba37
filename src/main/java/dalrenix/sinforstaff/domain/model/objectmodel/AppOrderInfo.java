/*
 * Holds one order as a flat set of fields, with vS-prefixed fields for the sending side and
 * vR-prefixed fields for the receiving side, plus waybill, fee, print and status values. Every
 * setter stores its argument exactly as given, so any cleanup happens only when a getter reads the
 * field. Many getters pass the value through StringUtils.nullToString, others return the raw field
 * and can yield null, and a few add rules of their own. Those rules blank a memo that is a lone
 * full-width semicolon, blank a company given as 无, and shorten long province names. Two helpers
 * turn the stored insurance fee and goods money strings into floats.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

import dalrenix.sinforstaff.utils.StringUtils;

public class AppOrderInfo extends BaseInfo {
    /**
     * Kept as raw text; getvSDate returns it unchanged, so it reads null until a value is set.
     */
    private String vSDate;

    public String getvReceTelY() {
        return vReceTelY;
    }

    public void setvReceTelY(String vReceTelY) {
        this.vReceTelY = vReceTelY;
    }

    public String getvAreaCode() {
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

    /**
     * Unlike the phone and area-code getters above, the tip text is routed through
     * StringUtils.nullToString before it is returned.
     */
    public String getvPrintTips() {
        return StringUtils.nullToString(vPrintTips);
    }

    public void setvPrintTips(String vPrintTips) {
        this.vPrintTips = vPrintTips;
    }

    /**
     * Integer flag with no normalization; an instance that was never given a value reports 0, the
     * Java default for int fields.
     */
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

    public int getvOrderFlag() {
        return vOrderFlag;
    }

    public void setvOrderFlag(int vOrderFlag) {
        this.vOrderFlag = vOrderFlag;
    }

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

    /**
     * Returned as stored, with no null handling.
     */
    public String getvVerificationCode() {
        return vVerificationCode;
    }

    public void setvVerificationCode(String vVerificationCode) {
        this.vVerificationCode = vVerificationCode;
    }

    public int getGoodsprint() {
        return goodsprint;
    }

    public void setGoodsprint(int goodsprint) {
        this.goodsprint = goodsprint;
    }

    public String getvWaybillCode() {
        return vWaybillCode;
    }

    public void setvWaybillCode(String vWaybillCode) {
        this.vWaybillCode = vWaybillCode;
    }

    /**
     * Waybill code and type are stored and returned untouched; their getters add no null handling.
     */
    private String vWaybillCode;
    private String vWaybillType;

    private int goodsIdFlag;//订单子列表标志
    private int vOrderType;//订单类型
    private int vUpGoodsID;//派件上级id
    /**
     * The sender and receiver groups below are read back through getters that differ field by
     * field: some normalize and some do not, so check the getter before relying on a non-null
     * result.
     */
    private String vOrderID;
    private String vSName;
    private String vSSiteName;
    private String vSSiteID;
    private String vSArea;
    private String vErrText;
    private String vSCorp;
    private String vSProv;
    private String vSCity;
    private String vSTown;
    private String vSAddress;
    private String vRName;
    private String vRPhone;
    private String vRSiteID;
    private String vRSiteName;
    private String vRProv;
    private String vRCity;
    private String vRTown;
    private String vMattDesc;
    /**
     * Money, weight, freight and fee values are all held as strings; only insurance fee and goods
     * money have float helpers, getInsuranceFee and getGoodsMoney.
     */
    private String vGoodsMoney;
    private String vPayWeight;
    private String vFreight;
    private String vInsuranceFee;
    private String vCourierID;
    private String vSublist;
    private String vXSDOrderID;
    private String vTranWay;
    private String vPacknum;
    private String vErrCode;
    /**
     * Both company fields are cleaned on read by getvSCorp and getvRCorp, which turn null and 无
     * into an empty string.
     */
    private String vRCorp;
    private String vMemoText;
    private String vSAreaID;
    private String vRAreaID;
    private String vRAddress;
    private String vPaytype;
    private String vWeight;
    private String vSPhone;
    private String vDeclaredVal;
    private String vRArea;
    private String vRAreaName;
    private String vSAreaName;
    private String vVerificationCode;

    /**
     * Plain int flag read back through getvPrivacy; it reads 0 until set.
     */
    private int vPrivacy;

    private String vSendTelX;
    private String vReceTelX;

    private String vWatermark;

    private String vDepartureName;

    private int vExpType;

    //重货标志
    private int vServiceType;

    /**
     * getTips and setTips pass this list reference straight through, so a caller's changes to the
     * list show up in this object and the reverse.
     */
    private List<String> tips;

    private String vGridLine;

    private String vReceTelY;
    private String vAreaCode;

    private String vPrintTips;
    private int vCanPrint;

    private String vEmpSiteName;

    //极速出库标志
    private int vOrderFlag;

    //标签打印
    private int goodsprint;


    public int getGoodsIdFlag() {
        return goodsIdFlag;
    }

    public void setGoodsIdFlag(int goodsIdFlag) {
        this.goodsIdFlag = goodsIdFlag;
    }

    /**
     * Goods id is normalized on read even though its field is declared further down the class.
     */
    public String getvGoodsID() {
        return StringUtils.nullToString(vGoodsID);
    }

    public void setvGoodsID(String vGoodsID) {
        this.vGoodsID = vGoodsID;
    }

    /**
     * Reads the memo through StringUtils.nullToString and blanks it when the whole text is exactly
     * one full-width semicolon. Only that exact value is cleared: a memo of two semicolons, or
     * text ending in one, comes back unchanged.
     */
    public String getvMemoText() {
        String memoText = StringUtils.nullToString(vMemoText);

        // Putting the constant first means equals is never called on memoText itself, so this
        // check cannot throw on a null reference.
        if ("；".equals(memoText)) {
            memoText = "";
        }

        return memoText;
    }

    public String getvWaybillType() {
        return vWaybillType;
    }

    public void setvWaybillType(String vWaybillType) {
        this.vWaybillType = vWaybillType;
    }

    public void setvMemoText(String vMemoText) {
        this.vMemoText = vMemoText;
    }

    private String vGoodsID;

    public String getvRName() {
        return StringUtils.nullToString(vRName);
    }

    public void setvRName(String vRName) {
        this.vRName = vRName;
    }

    /**
     * Order id is normalized on read; the field itself still holds whatever setvOrderID was given,
     * null included.
     */
    public String getvOrderID() {
        return StringUtils.nullToString(vOrderID);
    }

    public void setvOrderID(String vOrderID) {
        this.vOrderID = vOrderID;
    }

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

    /**
     * Returned raw, so this getter can yield null while the sender address and phone getters
     * nearby are normalized.
     */
    public String getvTranWay() {
        return vTranWay;
    }

    public void setvTranWay(String vTranWay) {
        this.vTranWay = vTranWay;
    }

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

    /**
     * Receiver area id is returned raw, whereas several other receiver fields go through
     * StringUtils.nullToString.
     */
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

    /**
     * Error text and error code are kept as strings here and returned as stored.
     */
    public String getvErrText() {
        return vErrText;
    }

    public void setvErrText(String vErrText) {
        this.vErrText = vErrText;
    }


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

    public String getvRCity() {
        return StringUtils.nullToString(vRCity);
    }

    public void setvRCity(String vRCity) {
        this.vRCity = vRCity;
    }

    /**
     * Treats both null and the literal 无 as no company and returns an empty string for them. Every
     * other value, including an empty string or 无 with surrounding spaces, is returned exactly as
     * stored.
     */
    public String getvRCorp() {
        // The null test comes first so equals is never called on a null reference.
        return !(vRCorp == null || vRCorp.equals("无")) ? vRCorp : "";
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

    public String getvErrCode() {
        return vErrCode;
    }

    public void setvErrCode(String vErrCode) {
        this.vErrCode = vErrCode;
    }

    /**
     * Weight is returned raw, unlike getvPayWeight, which is normalized.
     */
    public String getvWeight() {
        return vWeight;
    }

    public void setvWeight(String vWeight) {
        this.vWeight = vWeight;
    }

    public String getvPacknum() {
        return StringUtils.nullToString(vPacknum);
    }

    public void setvPacknum(String vPacknum) {
        this.vPacknum = vPacknum;
    }

    /**
     * Shortens a receiver province whose text contains 香港, 澳门, 台湾, 广西, 西藏 or 新疆 to just that part,
     * testing in that order and returning the first match. For example 广西壮族自治区 contains 广西 and
     * comes back as 广西, while 广东省 matches none and falls through to the final branch, returned
     * through nullToString without shortening. Each branch normalizes the field again before
     * testing it.
     */
    public String getvRProv() {

        if (StringUtils.nullToString(vRProv).contains("香港")) {
            return "香港";
        } else if (StringUtils.nullToString(vRProv).contains("澳门")) {
            return "澳门";
        } else if (StringUtils.nullToString(vRProv).contains("台湾")) {
            return "台湾";
        } else if (StringUtils.nullToString(vRProv).contains("广西")) {
            return "广西";
        } else if (StringUtils.nullToString(vRProv).contains("西藏")) {
            return "西藏";
        } else if (StringUtils.nullToString(vRProv).contains("新疆")) {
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

    /**
     * Sublist is carried as a single string and returned raw.
     */
    public String getvSublist() {
        return vSublist;
    }

    public void setvSublist(String vSublist) {
        this.vSublist = vSublist;
    }

    public String getvSAreaName() {
        return StringUtils.nullToString(vSAreaName);
    }

    public void setvSAreaName(String vSAreaName) {
        this.vSAreaName = vSAreaName;
    }

    public String getvFreight() {
        return StringUtils.nullToString(vFreight);
    }

    public void setvFreight(String vFreight) {
        this.vFreight = vFreight;
    }

    /**
     * Same rule as getvRCorp for the sender company: null and 无 both come back as an empty string.
     */
    public String getvSCorp() {
        return !(vSCorp == null || vSCorp.equals("无")) ? vSCorp : "";
    }

    public void setvSCorp(String vSCorp) {
        this.vSCorp = vSCorp;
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

    public String getvPaytype() {
        return StringUtils.nullToString(vPaytype);
    }

    public void setvPaytype(String vPaytype) {
        this.vPaytype = vPaytype;
    }

    /**
     * Returned raw, unlike getvSSiteName, so callers can receive null here.
     */
    public String getvRSiteName() {
        return vRSiteName;
    }

    public void setvRSiteName(String vRSiteName) {
        this.vRSiteName = vRSiteName;
    }

    /**
     * Uses the same six substrings in the same order as getvRProv, so a sender and a receiver with
     * the same stored province text yield the same result.
     */
    public String getvSProv() {
        if (StringUtils.nullToString(vSProv).contains("香港")) {
            return "香港";
        } else if (StringUtils.nullToString(vSProv).contains("澳门")) {
            return "澳门";
        } else if (StringUtils.nullToString(vSProv).contains("台湾")) {
            return "台湾";
        } else if (StringUtils.nullToString(vSProv).contains("广西")) {
            return "广西";
        } else if (StringUtils.nullToString(vSProv).contains("西藏")) {
            return "西藏";
        } else if (StringUtils.nullToString(vSProv).contains("新疆")) {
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
     * Returned raw, unlike getvSSiteID, which is normalized.
     */
    public String getvRSiteID() {
        return vRSiteID;
    }

    public void setvRSiteID(String vRSiteID) {
        this.vRSiteID = vRSiteID;
    }

    public String getvRArea() {
        return StringUtils.nullToString(vRArea);
    }

    public void setvRArea(String vRArea) {
        this.vRArea = vRArea;
    }

    /**
     * Returned raw, unlike getvSAreaName.
     */
    public String getvRAreaName() {
        return vRAreaName;
    }

    public void setvRAreaName(String vRAreaName) {
        this.vRAreaName = vRAreaName;
    }

    public String getvPayWeight() {
        return StringUtils.nullToString(vPayWeight);
    }

    public void setvPayWeight(String vPayWeight) {
        this.vPayWeight = vPayWeight;
    }

    public String getvDeclaredVal() {
        return StringUtils.nullToString(vDeclaredVal);
    }

    public void setvDeclaredVal(String vDeclaredVal) {
        this.vDeclaredVal = vDeclaredVal;
    }

    public String getvInsuranceFee() {

        return StringUtils.nullToString(vInsuranceFee);
    }


    /**
     * Parses the insurance fee text into a float and falls back to 0 whenever there is nothing
     * usable. A value of 12.5 yields 12.5f, while an empty value or one that Float.parseFloat
     * rejects, such as 1,000, yields 0f after the stack trace is printed. A returned 0 therefore
     * cannot tell a real zero fee from a missing or malformed one.
     */
    public float getInsuranceFee() {

        String insuranceFee = StringUtils.nullToString(vInsuranceFee);
        // TextUtils.isEmpty covers both null and a zero-length string, so no parse is attempted
        // for either.
        if (TextUtils.isEmpty(insuranceFee)) {
            return 0f;
        } else {
            try {
                return Float.parseFloat(insuranceFee);
            } catch (Exception e) {
                e.printStackTrace();
                return 0f;
            }
        }


    }

    /**
     * Same parse-or-zero rule as getInsuranceFee, applied to the goods money string;
     * getvGoodsMoney still returns the text form.
     */
    public float getGoodsMoney() {

        String goodsMoney = StringUtils.nullToString(vGoodsMoney);

        if (TextUtils.isEmpty(goodsMoney)) {
            return 0f;
        } else {
            try {
                return Float.parseFloat(goodsMoney);
            } catch (Exception e) {
                e.printStackTrace();
                return 0f;
            }
        }

    }

    public int getvPrivacy() {
        return vPrivacy;
    }

    public void setvPrivacy(int vPrivacy) {
        this.vPrivacy = vPrivacy;
    }

    public void setvInsuranceFee(String vInsuranceFee) {
        this.vInsuranceFee = vInsuranceFee;
    }

    public String getvSendTelX() {
        return vSendTelX;
    }

    public void setvSendTelX(String vSendTelX) {
        this.vSendTelX = vSendTelX;
    }

    public String getvReceTelX() {
        return vReceTelX;
    }

    public void setvReceTelX(String vReceTelX) {
        this.vReceTelX = vReceTelX;
    }

    /**
     * Returned raw; null until setvSDate is called.
     */
    public String getvSDate() {
        return vSDate;
    }

    public void setvSDate(String vSDate) {
        this.vSDate = vSDate;
    }

    /**
     * Watermark is normalized on read, unlike the departure name below.
     */
    public String getvWatermark() {
        return StringUtils.nullToString(vWatermark);
    }

    public void setvWatermark(String vWatermark) {
        this.vWatermark = vWatermark;
    }

    public String getvDepartureName() {
        return vDepartureName;
    }

    public void setvDepartureName(String vDepartureName) {
        this.vDepartureName = vDepartureName;
    }

    /**
     * Returned as stored; reads 0 when never set.
     */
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

    /**
     * Held as an int, unlike vGoodsID, which is a String.
     */
    public int getvUpGoodsID() {
        return vUpGoodsID;
    }

    public void setvUpGoodsID(int vUpGoodsID) {
        this.vUpGoodsID = vUpGoodsID;
    }
}
