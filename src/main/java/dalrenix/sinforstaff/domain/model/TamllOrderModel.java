/*
 * Wraps a list of TamllOrderInfo entries in a BaseDataModel subclass; the getter returns the exact
 * list reference the setter stored.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.TamllOrderInfo;

public class TamllOrderModel extends BaseDataModel {

    private List<TamllOrderInfo> Data;

    public List<TamllOrderInfo> getData() {
        return Data;
    }

    public void setData(List<TamllOrderInfo> data) {
        Data = data;
    }
}
