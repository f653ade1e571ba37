/*
 * Wraps a list of SmsTempInfo entries in a BaseDataModel subclass; the stored list is handed out
 * by reference, not copied.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SmsTempInfo;

public class SmsTempModel extends BaseDataModel {
    private List<SmsTempInfo> Data;

    public List<SmsTempInfo> getData() {
        return Data;
    }

    public void setData(List<SmsTempInfo> data) {
        Data = data;
    }
}
