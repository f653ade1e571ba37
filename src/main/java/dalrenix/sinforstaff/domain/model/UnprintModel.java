/*
 * Wraps a list of UnprintInfo entries in a BaseDataModel subclass; the getter returns the same
 * list reference the setter stored.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;

public class UnprintModel extends BaseDataModel {

    private List<UnprintInfo> Data;

    public List<UnprintInfo> getData() {
        return Data;
    }

    public void setData(List<UnprintInfo> data) {
        Data = data;
    }
}
