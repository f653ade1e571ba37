/*
 * Holds a single OrderNewInfo, not a list, in a BaseDataModel subclass; it stays null until
 * setData is called.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;

public class VipOrderModel extends BaseDataModel {

    private OrderNewInfo Data;

    public OrderNewInfo getData() {
        return Data;
    }

    public void setData(OrderNewInfo data) {
        Data = data;
    }
}
