/*
 * Holds a list of RealNameDataInfo on top of BaseDataModel. getData returns the stored reference
 * as is, and it is null until setData has been called.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;

/**
 * 实名运单列表
 */
public class RealNameDataModel extends BaseDataModel {
    private List<RealNameDataInfo> Data;

    public List<RealNameDataInfo> getData() {
        return Data;
    }

    public void setData(List<RealNameDataInfo> data) {
        Data = data;
    }
}
