/*
 * Holds a list of OrderNewInfo on top of BaseDataModel. getData returns the stored list as is,
 * which is null if it was never set.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;

/**
 * 订单列表
 */
public class OrderNewModel extends BaseDataModel {
    private List<OrderNewInfo> Data;

    public List<OrderNewInfo> getData() {
        return Data;
    }

    public void setData(List<OrderNewInfo> data) {
        Data = data;
    }
}
