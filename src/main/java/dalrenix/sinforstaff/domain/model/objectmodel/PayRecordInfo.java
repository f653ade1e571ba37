/*
 * One page of payment records with the overall record count and a summary of totals. Rows are
 * read-only apart from their check flag, and the summary keeps every amount as text.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 支付记录分页列表: 本页记录, 总数和合计
 */
public class PayRecordInfo extends BaseInfo {
    /**
     * PayInfo here is the nested class below, which shadows the top-level PayInfo of the same
     * package. Outside code must write PayRecordInfo.PayInfo to name these rows.
     */
    private List<PayInfo> list;
    /**
     * Counts all records, not just this page. For example, with total 45 and two pages of 20
     * loaded, 40 rows are in hand and 5 remain.
     */
    private int total;
    private TotalData totalData;

    public List<PayInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public TotalData getTotalData() {
        return totalData;
    }

    /**
     * 一条支付记录; check 为界面上的选中状态
     */
    public static class PayInfo extends BaseInfo {
        private String orderid;
        private String paySeqId;
        private String comment;
        private String enterTime;
        private String errMsg;
        private String moneyDesc;
        private String payStatusDesc;
        private String payWayDesc;
        private String sendManDesc;
        /**
         * Row amounts are doubles while TotalData holds its amounts as strings, so the two cannot
         * be compared without parsing.
         */
        private double money;
        private double totalAmount;
        private int payStatus;
        /**
         * Both are int codes with no meaning assigned in this class.
         */
        private int scanCodePay;
        private int weixinPay;
        private boolean check;

        public String getOrderid() {
            return orderid;
        }

        public String getPaySeqId() {
            return paySeqId;
        }

        public String getComment() {
            return comment;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getMoneyDesc() {
            return moneyDesc;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public String getPayWayDesc() {
            return payWayDesc;
        }

        public String getSendManDesc() {
            return sendManDesc;
        }

        public double getMoney() {
            return money;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getScanCodePay() {
            return scanCodePay;
        }

        public int getWeixinPay() {
            return weixinPay;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The only setter; check starts false, so a newly loaded page has nothing selected.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Every value, orderCount included, is a string, so parse it, allowing for null, before any
     * arithmetic.
     */
    public static class TotalData extends BaseInfo {
        private String sendAmount;
        private String insuranceAmount;
        private String orderCount;
        private String receAmount;
        private String goodsAmount;
        private String totalAmount;

        public String getSendAmount() {
            return sendAmount;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getReceAmount() {
            return receAmount;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
