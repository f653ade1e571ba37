/*
 * Wraps one list of OrderPrintInfo and splits it into printed and unprinted sublists by each
 * entry's isPrint() value.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.util.ArrayList;
import java.util.List;

public class UnprintInfo extends BaseDataModel {
    private List<OrderPrintInfo> vOrderPrint;

    /**
     * When vOrderPrint is null this returns a new empty list that is not stored, so anything added
     * to it is lost.
     */
    public List<OrderPrintInfo> getvOrderPrint() {
        return vOrderPrint == null ? new ArrayList<>() : vOrderPrint;
    }

    /**
     * Keeps the entries whose isPrint() is false, in their original order. For example, [A
     * printed, B not, C not] gives [B, C] here and [A] from getPrintOrderPrint.
     */
    public List<OrderPrintInfo> getUnprintOrderPrint() {
        List<OrderPrintInfo> data = new ArrayList<>();
        for (OrderPrintInfo info : getvOrderPrint()) {
            if (!info.isPrint()) {
                data.add(info);
            }
        }
        return data;
    }

    public List<OrderPrintInfo> getPrintOrderPrint() {
        List<OrderPrintInfo> data = new ArrayList<>();
        for (OrderPrintInfo info : getvOrderPrint()) {
            if (info.isPrint()) {
                data.add(info);
            }
        }
        return data;
    }

    public void setvOrderPrint(List<OrderPrintInfo> vOrderPrint) {
        this.vOrderPrint = vOrderPrint;
    }
}
