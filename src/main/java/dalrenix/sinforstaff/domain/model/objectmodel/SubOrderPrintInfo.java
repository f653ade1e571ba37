/*
 * Pairs a sub-order id with a print count and two flags, isMainOrder and ischecked. Both flags are
 * false until they are set.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class SubOrderPrintInfo extends BaseInfo {

    /**
     * Leaves SuborderID null and SubPrintCount at 0.
     */
    public SubOrderPrintInfo() {
    }

    /**
     * Sets only the id and the count, so the two flags stay false.
     */
    public SubOrderPrintInfo(String suborderId, int subPrintCount) {
        SuborderID = suborderId;
        SubPrintCount = subPrintCount;
    }

    private boolean   isMainOrder;
    private String    SuborderID;
    /**
     * Nothing bounds this count, so zero or negative values are stored as given.
     */
    private int       SubPrintCount;
    private boolean   ischecked;

	public int getSubPrintCount() {
        return SubPrintCount;
    }

    public void setSubPrintCount(int subPrintCount) {
        SubPrintCount = subPrintCount;
    }

    public String getSuborderID() {
        return SuborderID;
    }

    public void setSuborderID(String suborderId) {
        SuborderID = suborderId;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * The accessor is named isMainOrder, following the field name, and it is paired with
     * setMainOrder.
     */
    public boolean isMainOrder() {
        return isMainOrder;
    }

    public void setMainOrder(boolean mainOrder) {
        isMainOrder = mainOrder;
    }
}
