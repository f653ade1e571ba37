/*
 * Holds a set of totals, with money amounts as doubles and counts as ints. Each field is read and
 * written through a plain accessor, and no value is derived from another. Nothing links an amount
 * to its count, such as goodsmoney to goodsmoneycount, so callers must keep them consistent. Unset
 * fields read as 0 or 0.0.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class StatisticInfo extends BaseInfo {
    /**
     * The amounts are double, so sums are not exact: 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     * Round or format them before showing.
     */
    private double goodsmoney;
    private double insurancefee;
    private int packnum;
    private int goodsmoneycount;
    /**
     * yuejiemoney, jifumoney and daofumoney are separate amounts with no total field, so a
     * combined figure must be summed by the caller, for example 10.0 + 20.5 + 5.0 = 35.5.
     */
    private double yuejiemoney;
    private double jifumoney;
    private double daofumoney;
    private int cancledcount;
    /**
     * daofucount is stored apart from daofumoney and is never computed from it.
     */
    private int daofucount;
    private int daiqiancount;
    /**
     * ordercount is not checked against the other counts, so it need not equal their sum.
     */
    private int ordercount;

    public double getGoodsmoney() {
        return goodsmoney;
    }

    public void setGoodsmoney(double goodsmoney) {
        this.goodsmoney = goodsmoney;
    }

    public double getYuejiemoney() {
        return yuejiemoney;
    }

    public void setYuejiemoney(double yuejiemoney) {
        this.yuejiemoney = yuejiemoney;
    }

    public int getDaofucount() {
        return daofucount;
    }

    public void setDaofucount(int daofucount) {
        this.daofucount = daofucount;
    }

    public int getCancledcount() {
        return cancledcount;
    }

    public void setCancledcount(int cancledcount) {
        this.cancledcount = cancledcount;
    }

    public int getPacknum() {
        return packnum;
    }

    public void setPacknum(int packnum) {
        this.packnum = packnum;
    }

    public double getDaofumoney() {
        return daofumoney;
    }

    public void setDaofumoney(double daofumoney) {
        this.daofumoney = daofumoney;
    }

    public double getJifumoney() {
        return jifumoney;
    }

    public void setJifumoney(double jifumoney) {
        this.jifumoney = jifumoney;
    }

    public double getInsurancefee() {
        return insurancefee;
    }

    public void setInsurancefee(double insurancefee) {
        this.insurancefee = insurancefee;
    }

    public int getGoodsmoneycount() {
        return goodsmoneycount;
    }

    public void setGoodsmoneycount(int goodsmoneycount) {
        this.goodsmoneycount = goodsmoneycount;
    }

    public int getDaiqiancount() {
        return daiqiancount;
    }

    public void setDaiqiancount(int daiqiancount) {
        this.daiqiancount = daiqiancount;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }
}
