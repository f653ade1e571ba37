/*
 * Wraps a list of payment records; each PayLog is read-only apart from its check flag, which
 * starts false.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 支付记录列表
 */
public class ParsePayItems extends BaseDataModel {
    /**
     * Returned as stored; it is null when no list was filled, so check it before iterating.
     */
    private List<PayLog> payLogs;

    public List<PayLog> getPayLogs() {
        return payLogs;
    }

    /**
     * 一条支付记录; check 为界面上的选中状态
     */
    public static class PayLog extends BaseInfo {
        private String orderid;
        private String paySeqId;
        private String comment;
        private String enterTime;
        private String errMsg;
        private String payStatusDesc;
        private String payWayDesc;
        /**
         * A double here, unlike BulkPayInfo's text money, so sums are floating point and may need
         * rounding for display.
         */
        private double money;
        /**
         * payStatus holds the code and payStatusDesc the text; this class does not keep them in
         * step.
         */
        private int payStatus;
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

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public String getPayWayDesc() {
            return payWayDesc;
        }

        public double getMoney() {
            return money;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The only setter; selection code marks a record here.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
