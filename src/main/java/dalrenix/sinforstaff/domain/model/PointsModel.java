/*
 * Holds a list of PointInfo on top of BaseDataModel. getData hands back the stored reference as
 * is, which is null until it is set.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PointInfo;

/**
 * 营业点列表
 */
public class PointsModel extends BaseDataModel {
    private List<PointInfo> Data;

    public List<PointInfo> getData() {
        return Data;
    }

    public void setData(List<PointInfo> data) {
        Data = data;
    }
}
