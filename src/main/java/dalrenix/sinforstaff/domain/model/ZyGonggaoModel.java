/*
 * Wraps a list of ZyNoticeInfo entries in a BaseDataModel subclass; getter and setter share one
 * list reference without copying it.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ZyNoticeInfo;

public class ZyGonggaoModel extends BaseDataModel {

    private List<ZyNoticeInfo> Data;

    public List<ZyNoticeInfo> getData() {
        return Data;
    }

    public void setData(List<ZyNoticeInfo> data) {
        Data = data;
    }
}
