/*
 * Holds one order row for the print list: sender details, pay type, goods value, freight, print
 * count and optional sub-orders, plus a checked flag for selection. It implements IExpandable yet
 * reports itself as a top-level item that is never expanded and has no sub-items, so the
 * sub-orders are reached only through getvSublist and getsubsize. getPaytype turns the numeric pay
 * type into a display label, and isPrint reads the print count.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.ui.adapter.base.base.entity.IExpandable;
import com.neo.duan.entity.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderPrintInfo extends BaseInfo implements IExpandable {
    private String vOrderID;
    private String vSName;
    private String vSPhone;
    private String vSCorp;
    private int vOrderType;
    private String vMemo;
    private int goodsprint;
    private int vPacknum;
    private int vPaytype;
    private float vGoodsMoney;
    private int vOrderFlag;
    private int vOrderPrintCount;// 是否已打印
    private List<SubOrderPrintInfo> vSublist; // 子订单
    private String vDate;
    private float vFreight;
    /**
     * Selection state for the list view; no order field sets or reads it.
     */
    private boolean checked;

    public int getvPacknum() {
        return vPacknum;
    }

    public void setvPacknum(int vPacknum) {
        this.vPacknum = vPacknum;
    }

    public String getvSName() {
        return vSName;
    }

    public void setvSName(String vSName) {
        this.vSName = vSName;
    }

    public String getvSCorp() {
        return vSCorp;
    }

    public void setvSCorp(String vSCorp) {
        this.vSCorp = vSCorp;
    }

    public String getvSPhone() {
        return vSPhone;
    }

    public void setvSPhone(String vSPhone) {
        this.vSPhone = vSPhone;
    }

    public int getvOrderFlag() {
        return vOrderFlag;
    }

    public void setvOrderFlag(int vOrderFlag) {
        this.vOrderFlag = vOrderFlag;
    }

    public int getGoodsprint() {
        return goodsprint;
    }

    public void setGoodsprint(int goodsprint) {
        this.goodsprint = goodsprint;
    }

    public String getvOrderID() {
        return vOrderID;
    }

    public void setvOrderID(String vOrderID) {
        this.vOrderID = vOrderID;
    }

    public int getvOrderPrintCount() {
        return vOrderPrintCount;
    }

    public String getvDate() {
        return vDate;
    }

    public void setvDate(String vDate) {
        this.vDate = vDate;
    }

    public void setvOrderPrintCount(int vOrderPrintCount) {
        this.vOrderPrintCount = vOrderPrintCount;
    }

    /**
     * Returns a fresh empty list when no sub-orders are set, without storing it, so items added to
     * that returned list are lost; callers can still iterate without a null check.
     */
    public List<SubOrderPrintInfo> getvSublist() {
        if (vSublist == null) {
            return new ArrayList<SubOrderPrintInfo>();
        }
        return vSublist;
    }

    public int getvOrderType() {
        return vOrderType;
    }

    public void setvOrderType(int vOrderType) {
        this.vOrderType = vOrderType;
    }

    /**
     * Counts the sub-orders straight from the field and gives 0 when it is null.
     */
    public int getsubsize() {
        if (vSublist != null) {
            return vSublist.size();
        }
        return 0;
    }

    /**
     * Any non-zero print count, negative values included, counts as printed.
     */
    public boolean isPrint() {
        return getvOrderPrintCount() != 0;
    }

    public void setvSublist(List<SubOrderPrintInfo> vSublist) {
        this.vSublist = vSublist;
    }

    public float getvFreight() {
        return vFreight;
    }

    public void setvFreight(float vFreight) {
        this.vFreight = vFreight;
    }

    public int getvPaytype() {
        return vPaytype;
    }

    /**
     * Maps vPaytype 3 and 2 to their own labels, and every other value, including 0, 1 or an
     * unknown code, to the third label.
     */
    public String getPaytype() {
        if (vPaytype == 3) {
            return "月结";
        } else if (vPaytype == 2) {
            return "到付";
        } else {
            return "寄付";
        }
    }

    public float getvGoodsMoney() {
        return vGoodsMoney;
    }

    public void setvGoodsMoney(float vGoodsMoney) {
        this.vGoodsMoney = vGoodsMoney;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setvPaytype(int vPaytype) {
        this.vPaytype = vPaytype;
    }

    public String getvMemo() {
        return vMemo;
    }

    public void setvMemo(String vMemo) {
        this.vMemo = vMemo;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns null rather than vSublist, so an expandable adapter finds nothing to open under this
     * row.
     */
    @Override
    public List getSubItems() {
        return null;
    }

    /**
     * Ignores the request; isExpanded always returns false whatever is passed here.
     */
    @Override
    public void setExpanded(boolean expanded) {
    }

    @Override
    public boolean isExpanded() {
        return false;
    }
}
