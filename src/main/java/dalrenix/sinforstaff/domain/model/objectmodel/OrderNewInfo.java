/*
 * Holds one courier order as a mutable serializable bean: waybill and payment details, goods value
 * and weights, sender and receiver contacts and address parts, two phone lists, and the outcome of
 * submitting the order. Most accessors plainly read or write a field. The province, city, county
 * and street getters and getGoodsid route through StringUtils.nullToString, and getSendAddress and
 * getRecvAddress build one address line from those getters. The nested TelNumber type describes
 * one entry of the telnumber and smsnumber lists, and as an inner class it needs an enclosing
 * order instance to be created.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;
import java.util.List;

import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Fields have package access rather than private, so other classes in this package can read and
 * write them directly and skip the null handling done in the address getters.
 */
public class OrderNewInfo implements Serializable {
    String id;//订单id
    String orderid;//运单号
    /**
     * The payment code, type and description are set independently; nothing here keeps the
     * description in step with the code.
     */
    String paymentid;//付款方式代码
    int packnum;//包装件数
    String paymenttype;//付款方式
    String paymentdesc;//付款方式描述
    /**
     * Money amounts here and below are float, so cent values such as 0.1 are held only
     * approximately, and sums built from them can drift by a fraction of a cent.
     */
    float money;//托运费
    float goodsmoney;//物资估价
    String goodsmtype;//物资类型
    String goodsmdesc;//物资类型描述
    String mattdesc;//物资描述
    /**
     * The two weights are stored side by side; nothing in this class compares them or picks one
     * over the other.
     */
    float weight;//体积重量
    float readweight;//实际重量

    float insurancefee;//保价费

    String goodsid;//物资类别

    String memotext;//备注

    /**
     * Both of these are held as single strings, not parsed lists, so any structure inside them is
     * left to the code that reads them.
     */
    String sublist;//物资明细信息
    String xfaorderlist;//相关联的前置订单信息
    String senddate;//寄件日期
    String sendman;//寄件人
    String sendphone;//寄件人手机
    String sendcompany;//寄件人单位
    String sendprov;//寄件人省份
    String sendcity;//寄件人地市
    /**
     * sendarea is not one of the parts joined by getSendAddress and is returned raw by its getter,
     * without nullToString.
     */
    String sendarea;//寄件人区域
    String sendcounty;//寄件人区县
    String sendstreet;//寄件人街道
    String sendaddress;//寄件人详细地址
    String receman;//收件人
    String recephone;//收件人手机
    String rececompany;//收件人单位
    String receprov;//收件人省份
    String rececity;//收件人城市
    /**
     * Like sendarea, recearea is left out of getRecvAddress and is returned raw.
     */
    String recearea;//收件人区域
    String rececounty;//收件人区县
    String recestreet;//收件人街道
    String receaddress;//收件人详细地址

    /**
     * This order-level flag is separate from the privacy value on each TelNumber; neither is
     * derived from the other here.
     */
    int privacy;//隐私标记

    String sendtelx;//寄件人固话
    String recetelx;//收件人固话
    String recetely;//收件人电话


    /**
     * ispayed is an int, not a boolean, so any value is accepted; this class gives no meaning to
     * particular values.
     */
    int ispayed;//是否已付款
    float moneyvalue;//余额

    /**
     * The channel code and its description are set separately, with no check that they match.
     */
    String tranchannel;//托运通道
    String tranchanneldesc;//托运通道描述

    /**
     * As with payment and channel, the status code and its description are independent fields.
     */
    int orderstatus;//订单状态
    String orderstatusdesc;//订单状态描述
    /**
     * Both lists are stored and returned by reference exactly as passed, and stay null until a
     * setter runs, so callers must check for null before iterating.
     */
    List<TelNumber> telnumber;//网络电话
    List<TelNumber> smsnumber;//短信乱序

    /**
     * A new instance holds 0 in returnCode, totalAmount and payEnable and null in returnMsg, so a
     * zero cannot be told apart from a value that was never set.
     */
    int returnCode; // 提交订单返回码
    String returnMsg; // 提交订单返回信息
    float totalAmount; // 提交订单总金额
    int payEnable; // 是否可支付
    /**
     * upGoodsId is an int while goodsid is a String, so the two are not interchangeable, and an
     * unset upGoodsId reads as 0.
     */
    int upGoodsId;

    public List<TelNumber> getTelnumber() {
        return telnumber;
    }

    public void setTelnumber(List<TelNumber> telnumber) {
        this.telnumber = telnumber;
    }

    public List<TelNumber> getSmsnumber() {
        return smsnumber;
    }

    public void setSmsnumber(List<TelNumber> smsnumber) {
        this.smsnumber = smsnumber;
    }

    public int getIspayed() {
        return ispayed;
    }

    public void setIspayed(int ispayed) {
        this.ispayed = ispayed;
    }

    public float getMoneyvalue() {
        return moneyvalue;
    }

    public void setMoneyvalue(float moneyvalue) {
        this.moneyvalue = moneyvalue;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public String getPaymentdesc() {
        return paymentdesc;
    }

    public void setPaymentdesc(String paymentdesc) {
        this.paymentdesc = paymentdesc;
    }

    public int getPacknum() {
        return packnum;
    }

    public void setPacknum(int packnum) {
        this.packnum = packnum;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getGoodsmoney() {
        return goodsmoney;
    }

    public void setGoodsmoney(float goodsmoney) {
        this.goodsmoney = goodsmoney;
    }

    public String getGoodsmtype() {
        return goodsmtype;
    }

    public void setGoodsmtype(String goodsmtype) {
        this.goodsmtype = goodsmtype;
    }

    public String getGoodsmdesc() {
        return goodsmdesc;
    }

    public void setGoodsmdesc(String goodsmdesc) {
        this.goodsmdesc = goodsmdesc;
    }

    public String getMattdesc() {
        return mattdesc;
    }

    public void setMattdesc(String mattdesc) {
        this.mattdesc = mattdesc;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getReadweight() {
        return readweight;
    }

    public void setReadweight(float readweight) {
        this.readweight = readweight;
    }

    public float getInsurancefee() {
        return insurancefee;
    }

    public void setInsurancefee(float insurancefee) {
        this.insurancefee = insurancefee;
    }

    /**
     * Returns the field passed through StringUtils.nullToString rather than the raw value;
     * toString prints the raw field instead.
     */
    public String getGoodsid() {
        return StringUtils.nullToString(goodsid);
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getMemotext() {
        return memotext;
    }

    public void setMemotext(String memotext) {
        this.memotext = memotext;
    }

    public String getSublist() {
        return sublist;
    }

    public void setSublist(String sublist) {
        this.sublist = sublist;
    }

    public String getXfaorderlist() {
        return xfaorderlist;
    }

    public void setXfaorderlist(String xfaorderlist) {
        this.xfaorderlist = xfaorderlist;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public String getSendman() {
        return sendman;
    }

    public void setSendman(String sendman) {
        this.sendman = sendman;
    }

    public String getSendphone() {
        return sendphone;
    }

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public String getSendcompany() {
        return sendcompany;
    }

    public void setSendcompany(String sendcompany) {
        this.sendcompany = sendcompany;
    }

    /**
     * The province, city, county and street getters for both parties go through nullToString
     * because getSendAddress and getRecvAddress concatenate their results; getSendaddress and
     * getReceaddress do not.
     */
    public String getSendprov() {
        return StringUtils.nullToString(sendprov);
    }

    public void setSendprov(String sendprov) {
        this.sendprov = sendprov;
    }

    public String getSendcity() {
        return StringUtils.nullToString(sendcity);
    }

    public void setSendcity(String sendcity) {
        this.sendcity = sendcity;
    }

    public String getSendcounty() {
        return StringUtils.nullToString(sendcounty);
    }

    public void setSendcounty(String sendcounty) {
        this.sendcounty = sendcounty;
    }

    public String getSendstreet() {
        return StringUtils.nullToString(sendstreet);
    }

    public void setSendstreet(String sendstreet) {
        this.sendstreet = sendstreet;
    }

    public String getSendaddress() {
        return sendaddress;
    }

    public void setSendaddress(String sendaddress) {
        this.sendaddress = sendaddress;
    }

    public String getReceman() {
        return receman;
    }

    public void setReceman(String receman) {
        this.receman = receman;
    }

    public String getRecephone() {
        return recephone;
    }

    public void setRecephone(String recephone) {
        this.recephone = recephone;
    }

    public String getRececompany() {
        return rececompany;
    }

    public void setRececompany(String rececompany) {
        this.rececompany = rececompany;
    }

    public String getReceprov() {
        return StringUtils.nullToString(receprov);
    }

    public void setReceprov(String receprov) {
        this.receprov = receprov;
    }

    public String getRececity() {
        return StringUtils.nullToString(rececity);
    }

    public void setRececity(String rececity) {
        this.rececity = rececity;
    }

    public String getRececounty() {
        return StringUtils.nullToString(rececounty);
    }

    public void setRececounty(String rececounty) {
        this.rececounty = rececounty;
    }

    public String getRecestreet() {
        return StringUtils.nullToString(recestreet);
    }

    public void setRecestreet(String recestreet) {
        this.recestreet = recestreet;
    }

    public String getReceaddress() {
        return receaddress;
    }

    public void setReceaddress(String receaddress) {
        this.receaddress = receaddress;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public String getSendtelx() {
        return sendtelx;
    }

    public void setSendtelx(String sendtelx) {
        this.sendtelx = sendtelx;
    }

    public String getRecetelx() {
        return recetelx;
    }

    public void setRecetelx(String recetelx) {
        this.recetelx = recetelx;
    }

    /**
     * Joins the parts by plain concatenation in the order province, city, county, street, detail,
     * with no separators; for example 'P', 'C', 'D', 'S' and 'No. 1' give 'PCDSNo. 1'. sendarea is
     * not included. Because getSendaddress is not wrapped, a null detail address is appended as
     * the text null by Java string concatenation.
     */
    public String getSendAddress() {
        return getSendprov() + getSendcity() + getSendcounty() + getSendstreet() + getSendaddress();
    }

    /**
     * Mirrors getSendAddress for the receiver: the same part order, no separators, recearea left
     * out, and a null receaddress appended as the text null.
     */
    public String getRecvAddress() {
        return getReceprov() + getRececity() + getRececounty() + getRecestreet() + getReceaddress();
    }

    public String getTranchannel() {
        return tranchannel;
    }

    public void setTranchannel(String tranchannel) {
        this.tranchannel = tranchannel;
    }

    public String getTranchanneldesc() {
        return tranchanneldesc;
    }

    public void setTranchanneldesc(String tranchanneldesc) {
        this.tranchanneldesc = tranchanneldesc;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getOrderstatusdesc() {
        return orderstatusdesc;
    }

    public void setOrderstatusdesc(String orderstatusdesc) {
        this.orderstatusdesc = orderstatusdesc;
    }

    public String getRecetely() {
        return recetely;
    }

    public void setRecetely(String recetely) {
        this.recetely = recetely;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendarea() {
        return sendarea;
    }

    public void setSendarea(String sendarea) {
        this.sendarea = sendarea;
    }

    public String getRecearea() {
        return recearea;
    }

    public void setRecearea(String recearea) {
        this.recearea = recearea;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPayEnable() {
        return payEnable;
    }

    public void setPayEnable(int payEnable) {
        this.payEnable = payEnable;
    }

    public int getUpGoodsId() {
        return upGoodsId;
    }

    public void setUpGoodsId(int upGoodsId) {
        this.upGoodsId = upGoodsId;
    }

    @Override
    public String toString() {
        // Prints every field by its raw value rather than through the getters, so a null goodsid
        // or address part shows as null here even where its getter wraps it. The two lists print
        // through List.toString, and since TelNumber has no toString of its own, each entry shows
        // the default class name and hash.
        return "OrderNewInfo{" +
                "id='" + id + '\'' +
                ", orderid='" + orderid + '\'' +
                ", paymentid='" + paymentid + '\'' +
                ", paymenttype='" + paymenttype + '\'' +
                ", paymentdesc='" + paymentdesc + '\'' +
                ", packnum=" + packnum +
                ", money=" + money +
                ", goodsmoney=" + goodsmoney +
                ", goodsmtype='" + goodsmtype + '\'' +
                ", goodsmdesc='" + goodsmdesc + '\'' +
                ", mattdesc='" + mattdesc + '\'' +
                ", weight=" + weight +
                ", readweight=" + readweight +
                ", insurancefee=" + insurancefee +
                ", goodsid='" + goodsid + '\'' +
                ", memotext='" + memotext + '\'' +
                ", sublist='" + sublist + '\'' +
                ", xfaorderlist='" + xfaorderlist + '\'' +
                ", senddate='" + senddate + '\'' +
                ", sendman='" + sendman + '\'' +
                ", sendphone='" + sendphone + '\'' +
                ", sendcompany='" + sendcompany + '\'' +
                ", sendprov='" + sendprov + '\'' +
                ", sendcity='" + sendcity + '\'' +
                ", sendcounty='" + sendcounty + '\'' +
                ", sendstreet='" + sendstreet + '\'' +
                ", sendaddress='" + sendaddress + '\'' +
                ", receman='" + receman + '\'' +
                ", recephone='" + recephone + '\'' +
                ", rececompany='" + rececompany + '\'' +
                ", receprov='" + receprov + '\'' +
                ", rececity='" + rececity + '\'' +
                ", rececounty='" + rececounty + '\'' +
                ", recestreet='" + recestreet + '\'' +
                ", receaddress='" + receaddress + '\'' +
                ", privacy=" + privacy +
                ", sendtelx='" + sendtelx + '\'' +
                ", recetelx='" + recetelx + '\'' +
                ", recetely='" + recetely + '\'' +
                ", ispayed=" + ispayed +
                ", moneyvalue=" + moneyvalue +
                ", tranchannel='" + tranchannel + '\'' +
                ", tranchanneldesc='" + tranchanneldesc + '\'' +
                ", orderstatus=" + orderstatus +
                ", orderstatusdesc='" + orderstatusdesc + '\'' +
                ", telnumber=" + telnumber +
                ", smsnumber=" + smsnumber +
                ", sendarea='" + sendarea + '\'' +
                ", recearea='" + recearea + '\'' +
                ", returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                ", totalAmount=" + totalAmount +
                ", payEnable=" + payEnable +
                ", upGoodsId=" + upGoodsId +
                '}';
    }

    /**
     * Describes one entry of the telnumber or smsnumber list. Being a non-static inner class, each
     * instance is created from an enclosing OrderNewInfo (outer.new TelNumber()) and keeps a
     * hidden reference to it, so serializing a TelNumber also serializes that whole order.
     */
    public class TelNumber implements Serializable {
        String phone;
        /**
         * privacy and online are plain ints with no range check; this class gives no meaning to
         * their values.
         */
        int privacy;
        int online;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPrivacy() {
            return privacy;
        }

        public void setPrivacy(int privacy) {
            this.privacy = privacy;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }
    }
}
