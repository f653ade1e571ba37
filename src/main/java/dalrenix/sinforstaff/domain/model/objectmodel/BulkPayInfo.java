/*
 * Read-only record of one order in a bulk payment, or of an operation's outcome through returnCode
 * and returnMsg. It is filled from outside and exposed through getters. The fields cover payment,
 * cancellation, refund and message-sending details. Only check can change after filling, and it
 * starts false for every record, so a freshly loaded list has nothing selected.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 批量支付的订单或操作结果 (returnCode/returnMsg); check 为界面上的选中状态, 不来自服务器
 */
public class BulkPayInfo extends BaseInfo {
    private String orderid;
    private String paySeqId;
    private String payMethod;
    private String payTime;
    private String payWayDesc;
    private String enterTime;
    private String comment;
    private String cancleMsg;
    private String cancleTime;
    private String refundsMsg;
    private String refundsTime;
    private String remark;
    private String wxSendMsg;
    private String wxUserPhone;
    private String returnMsg;
    /**
     * The amount is held as text while totalAmount is a double, so callers must parse it, and
     * allow for null, before any arithmetic.
     */
    private String money;
    /**
     * Status and permission values are kept as ints; this class gives them no meaning and checks
     * no range.
     */
    private int allowCancel;
    private int allowRefund;
    private int orderScene;
    private int payStatus;
    private int refundStatus;
    /**
     * Outcome code; nothing here ties it to returnMsg or to a fixed set of values.
     */
    private int returnCode;
    private int usable;
    private int wxSendFlag;
    private double totalAmount;
    private boolean check;

    public String getOrderid() {
        return orderid;
    }

    public String getPaySeqId() {
        return paySeqId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public String getComment() {
        return comment;
    }

    public String getCancleMsg() {
        return cancleMsg;
    }

    public String getCancleTime() {
        return cancleTime;
    }

    public String getRefundsMsg() {
        return refundsMsg;
    }

    public String getRefundsTime() {
        return refundsTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getWxSendMsg() {
        return wxSendMsg;
    }

    public String getWxUserPhone() {
        return wxUserPhone;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getMoney() {
        return money;
    }

    public int getAllowCancel() {
        return allowCancel;
    }

    public int getAllowRefund() {
        return allowRefund;
    }

    public int getOrderScene() {
        return orderScene;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getUsable() {
        return usable;
    }

    public int getWxSendFlag() {
        return wxSendFlag;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The only setter; selection code flips it and reads it back with isCheck.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
