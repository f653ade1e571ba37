/*
 * Wraps a list of WeilanInfo entries in a BaseDataModel subclass; the stored list is returned by
 * reference, never copied.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.WeilanInfo;

public class WeinlanModel extends BaseDataModel {


    private List<WeilanInfo> Data;

    public List<WeilanInfo> getData() {
        return Data;
    }

    public void setData(List<WeilanInfo> data) {
        Data = data;
    }
}
