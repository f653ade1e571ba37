/*
 * Order record for one shipment, carrying receiver and sender details, goods, charges, print state
 * and sub-order numbers. Setters store values exactly as given, and several getters reshape them
 * on read. They map empty or "无" company names to "", strip literal "null" text from addresses,
 * tag the formatted address as private, and split the comma-separated sub-order string into lists.
 * The selection and print fields are held on each object, so list screens can track and display
 * state per order.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import com.neo.duan.entity.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class EntryInfo extends BaseInfo {

    String ORDERID; //订单号
    String REVMAN; //收件人
    String REVPHONE; //收件人联系方式
    String REVADDRESS; //收件人详细地址
    String SENDMAN; //寄件人
    String SENDPHONE; //寄件人联系方式
    String SENDADDRESS; //寄件人详细地址
    String THING; //物品描述
    String NUMBER; //数量
    String PAY; //运费
    String fmtAddress; //格式化地址，显示时附加隐私标记
    int ORDERFLAG; //状态
    String SENDCOMPANY; // 寄件公司
    String RECECOMPANY; // 收件公司
    boolean isUnprint; //订单打印状态
    String SUBLIST;//子单号
    String val;//返回的特殊单号
    String fee;
    String xsd;
    String dqhd;
    String datoubi;
    int printCount; //订单打印次数
    String vEmpSiteName;//订单所在终端站
    boolean isSelected;//多选时，记录订单选择状态 false未选择
    String vPrintTips;//返回禁止打印的提示语
    int vCanPrint;//返回是否允许打印的状态

    String MONEY;//运费
    
    public int getORDERFLAG() {
        return ORDERFLAG;
    }

    public void setORDERFLAG(int ORDERFLAG) {
        this.ORDERFLAG = ORDERFLAG;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Null, empty and the placeholder "无" all come back as "", so callers can show or concatenate
     * the result without extra checks; any other value is returned unchanged.
     */
    public String getSENDCOMPANY() {
        return SENDCOMPANY == null || SENDCOMPANY.equals("") || SENDCOMPANY.equals("无") ? "" : SENDCOMPANY;
    }

    public void setSENDCOMPANY(String SENDCOMPANY) {
        this.SENDCOMPANY = SENDCOMPANY;
    }

    /**
     * Same normalisation as getSENDCOMPANY, applied to the receiving company.
     */
    public String getRECECOMPANY() {
        return RECECOMPANY == null || RECECOMPANY.equals("") || RECECOMPANY.equals("无") ? "" : RECECOMPANY;
    }

    public void setRECECOMPANY(String RECECOMPANY) {
        this.RECECOMPANY = RECECOMPANY;
    }

    public boolean isUnprint() {
        return isUnprint;
    }

    public void setUnprint(boolean unprint) {
        isUnprint = unprint;
    }

    public String getvPrintTips() {
        return vPrintTips;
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

    public String getORDERID() {
        return ORDERID;
    }

    /**
     * Inserts a tab after every full group of three characters: "1234567" becomes "123\t456\t7",
     * and "123456" ends with a trailing tab. ORDERID must be non-null here.
     */
    public String getBLANKORDERID() {
        return ORDERID.replaceAll("(.{3})", "$1\t");
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getREVMAN() {
        return REVMAN;
    }

    public void setREVMAN(String REVMAN) {
        this.REVMAN = REVMAN;
    }

    public String getREVPHONE() {
        return REVPHONE;
    }

    public void setREVPHONE(String REVPHONE) {
        this.REVPHONE = REVPHONE;
    }

    /**
     * Removes every literal "null" substring, so "nullPark Road" becomes "Park Road". The field
     * itself must be non-null, or the call throws.
     */
    public String getREVADDRESS() {
        return REVADDRESS.replace("null", "");
    }

    public void setREVADDRESS(String REVADDRESS) {
        this.REVADDRESS = REVADDRESS;
    }

    /**
     * A null field becomes "", and any "null" text is removed first. Only a non-empty result gets
     * the " ***(隐私)" privacy suffix: "Park Road" gives "Park Road ***(隐私)", while "null" gives ""
     * with no suffix.
     */
    public String getFmtAddress() {
        String address = fmtAddress == null ? "" : fmtAddress.replace("null", "");
        return !TextUtils.isEmpty(address) ? address + " ***(隐私)" : address;
    }

    public void setFmtAddress(String fmtAddress) {
        this.fmtAddress = fmtAddress;
    }

    public String getSENDMAN() {
        return SENDMAN;
    }

    public void setSENDMAN(String SENDMAN) {
        this.SENDMAN = SENDMAN;
    }

    public String getSENDPHONE() {
        return SENDPHONE;
    }

    public void setSENDPHONE(String SENDPHONE) {
        this.SENDPHONE = SENDPHONE;
    }

    /**
     * Same "null" stripping as getREVADDRESS, so SENDADDRESS must also be non-null.
     */
    public String getSENDADDRESS() {
        return SENDADDRESS.replace("null", "");
    }

    public void setSENDADDRESS(String SENDADDRESS) {
        this.SENDADDRESS = SENDADDRESS;
    }

    public String getTHING() {
        return THING;
    }

    public void setTHING(String THING) {
        this.THING = THING;
    }

    public String getNUMBER() {
        return NUMBER;
    }

    public void setNUMBER(String NUMBER) {
        this.NUMBER = NUMBER;
    }

    public String getPAY() {
        return PAY;
    }

    public void setPAY(String PAY) {
        this.PAY = PAY;
    }

    public String getMONEY() {
        return MONEY;
    }

    public void setMONEY(String MONEY) {
        this.MONEY = MONEY;
    }
    
    /**
     * Null becomes "", which lets getOrderlist and getSubOrderlist split it without a null check.
     */
    public String getSUBLIST() {
        return SUBLIST == null ? "" : SUBLIST;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setSUBLIST(String SUBLIST) {
        this.SUBLIST = SUBLIST;
    }

    /**
     * Builds the main order id followed by each sub-order number: with SUBLIST "A1,,B2" the result
     * is [ORDERID, A1, B2].
     */
    public List<String> getOrderlist() {
        List<String> SUBLISTS = new ArrayList<>();
        // The main id is always first, even when it is null.
        SUBLISTS.add(getORDERID());
        // An empty SUBLIST splits into one empty string, which the check below drops, so the list
        // then holds only the main id.
        String sub[] = getSUBLIST().split(",");
        for (int i = 0; i < sub.length; i++) {
            // Skips empty pieces left by doubled or trailing commas. Pieces are not trimmed, and
            // duplicates are kept.
            if (!TextUtils.isEmpty(sub[i])) {
                SUBLISTS.add(sub[i]);
            }
        }
        return SUBLISTS;
    }

    /**
     * Same parsing as getOrderlist but without the main id, so an empty or null SUBLIST yields an
     * empty list.
     */
    public List<String> getSubOrderlist() {
        List<String> SUBLISTS = new ArrayList<>();
        String sub[] = getSUBLIST().split(",");
        for (int i = 0; i < sub.length; i++) {
            if (!TextUtils.isEmpty(sub[i])) {
                SUBLISTS.add(sub[i]);
            }
        }
        return SUBLISTS;
    }

    public String getDatoubi() {
        return datoubi;
    }

    public void setDatoubi(String datoubi) {
        this.datoubi = datoubi;
    }

    public String getXsd() {
        return xsd;
    }

    public void setXsd(String xsd) {
        this.xsd = xsd;
    }

    public String getDqhd() {
        return dqhd;
    }

    public void setDqhd(String dqhd) {
        this.dqhd = dqhd;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getter results, so a "无" company or "null" address text
        // appears as stored.
        return "EntryInfo{" +
                "ORDERID='" + ORDERID + '\'' +
                ", REVMAN='" + REVMAN + '\'' +
                ", REVPHONE='" + REVPHONE + '\'' +
                ", REVADDRESS='" + REVADDRESS + '\'' +
                ", SENDMAN='" + SENDMAN + '\'' +
                ", SENDPHONE='" + SENDPHONE + '\'' +
                ", SENDADDRESS='" + SENDADDRESS + '\'' +
                ", THING='" + THING + '\'' +
                ", NUMBER='" + NUMBER + '\'' +
                ", PAY='" + PAY + '\'' +
                ", fmtAddress='" + fmtAddress + '\'' +
                ", ORDERFLAG=" + ORDERFLAG +
                ", SENDCOMPANY='" + SENDCOMPANY + '\'' +
                ", RECECOMPANY='" + RECECOMPANY + '\'' +
                ", isUnprint=" + isUnprint +
                ", SUBLIST='" + SUBLIST + '\'' +
                ", val='" + val + '\'' +
                ", fee='" + fee + '\'' +
                ", xsd='" + xsd + '\'' +
                ", dqhd='" + dqhd + '\'' +
                ", datoubi='" + datoubi + '\'' +
                ", printCount=" + printCount +
                ", vEmpSiteName='" + vEmpSiteName + '\'' +
                ", isSelected=" + isSelected +
                ", vPrintTips='" + vPrintTips + '\'' +
                ", vCanPrint=" + vCanPrint +
                ", MONEY='" + MONEY + '\'' +
                '}';
    }
}
