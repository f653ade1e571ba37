/*
 * Wraps a list of WriteInfo entries in a BaseDataModel subclass; the getter returns the same list
 * reference the setter stored.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.WriteInfo;

public class WriteModel extends BaseDataModel {


    private List<WriteInfo> Data;

    public List<WriteInfo> getData() {
        return Data;
    }

    public void setData(List<WriteInfo> data) {
        Data = data;
    }
}
