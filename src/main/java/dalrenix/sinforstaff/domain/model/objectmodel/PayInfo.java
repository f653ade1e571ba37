/*
 * Read-only payment summary for a waybill with a list of fee items; every field is filled from
 * outside and read through getters.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 运单支付信息: 收款二维码地址, 费用项和合计
 */
public class PayInfo extends BaseDataModel {
    private String orderid;
    private String senddate;
    /**
     * totalFee is text while totalAmount is a float; nothing here checks that the two agree.
     */
    private String totalFee;
    private String url;
    private String tradeno;
    private String automsg;
    private String prompt;
    private String comment;
    private int orderCount;
    private int noPayCount;
    private float totalAmount;
    /**
     * Fee items use the nested payItem class; the list is null when never filled.
     */
    private List<payItem> data;

    public String getOrderid() {
        return orderid;
    }

    public String getSenddate() {
        return senddate;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTradeno() {
        return tradeno;
    }

    public String getUrl() {
        return url;
    }

    public String getAutomsg() {
        return automsg;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getComment() {
        return comment;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getNoPayCount() {
        return noPayCount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public List<payItem> getData() {
        return data;
    }

    /**
     * 费用项 (代收货款, 到付运费); status 非 0 时不可收取
     */
    public static class payItem extends BaseInfo {
        private String name;
        /**
         * A float, so values such as 0.1 are not exact; round when summing for display.
         */
        private float money;
        private String msg;
        public int status;

        public String getName() {
            return name;
        }

        public float getMoney() {
            return money;
        }

        public String getMsg() {
            return msg;
        }
    }
}
