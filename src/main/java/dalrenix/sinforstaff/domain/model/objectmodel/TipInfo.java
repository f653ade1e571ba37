/*
 * Pairs one waybill id with its tip lines; the constructor keeps the caller's list itself, so
 * later changes to that list show through getTip.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 批量打印时一个运单的提示语句
 */
public class TipInfo extends BaseInfo {
    private String orderId;
    private List<String> tip;

    public TipInfo(String orderId, List<String> tip) {
        this.orderId = orderId;
        this.tip = tip;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getTip() {
        return tip;
    }
}
