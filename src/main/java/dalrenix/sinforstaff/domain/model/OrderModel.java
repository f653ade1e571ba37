/*
 * Holds a list of OrderInfo on top of BaseDataModel. getData returns the stored reference, which
 * is null until setData is called.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderInfo;

/**
 * 订单列表
 */
public class OrderModel extends BaseDataModel {
    private List<OrderInfo> Data;

    public List<OrderInfo> getData() {
        return Data;
    }

    public void setData(List<OrderInfo> data) {
        Data = data;
    }
}
