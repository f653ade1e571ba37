/*
 * Wraps a list of TaskOrderInfo entries in a BaseDataModel subclass; the list is kept and returned
 * by reference, not copied.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.TaskOrderInfo;

public class TaskOrderListInfo extends BaseDataModel {

    private List<TaskOrderInfo>  Data;

    public List<TaskOrderInfo> getData() {
        return Data;
    }

    public void setData(List<TaskOrderInfo> data) {
        Data = data;
    }
}
