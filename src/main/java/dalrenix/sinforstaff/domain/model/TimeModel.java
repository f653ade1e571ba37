/*
 * Wraps a list of TimeInfo entries in a BaseDataModel subclass; the getter hands back the same
 * list reference the setter stored.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.TimeInfo;

public class TimeModel extends BaseDataModel {


    private List<TimeInfo> Data;

    public List<TimeInfo> getData() {
        return Data;
    }

    public void setData(List<TimeInfo> data) {
        Data = data;
    }
}
