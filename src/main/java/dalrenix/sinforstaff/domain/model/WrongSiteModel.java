/*
 * Wraps a list of WrongSiteInfo entries in a BaseDataModel subclass; the list is kept and handed
 * out by reference, not copied.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.WrongSiteInfo;

public class WrongSiteModel extends BaseDataModel {

    private List<WrongSiteInfo> Data;

    public List<WrongSiteInfo> getData() {
        return Data;
    }

    public void setData(List<WrongSiteInfo> data) {
        Data = data;
    }
}
