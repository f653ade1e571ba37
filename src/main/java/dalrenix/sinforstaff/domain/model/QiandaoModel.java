/*
 * Holds a list of QiandaoInfo on top of BaseDataModel. getData returns the same reference that was
 * passed to setData, or null if it was never set.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;

/**
 * 签到信息列表
 */
public class QiandaoModel extends BaseDataModel {
    private List<QiandaoInfo> Data;

    public List<QiandaoInfo> getData() {
        return Data;
    }

    public void setData(List<QiandaoInfo> data) {
        this.Data = data;
    }
}
