/*
 * Wraps a list of SiteInfo entries in a BaseDataModel subclass; the getter returns the same list
 * reference the setter stored.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteInfo;

public class SiteModel extends BaseDataModel {


    private List<SiteInfo> Data;

    public List<SiteInfo> getData() {
        return Data;
    }

    public void setData(List<SiteInfo> data) {
        Data = data;
    }
}
