/*
 * Wraps a list of UnGoodsInfo entries in a BaseDataModel subclass; the stored list is shared by
 * reference with whoever set it.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.UnGoodsInfo;

public class UnKnownGoodsInfoModel extends BaseDataModel {

    private List<UnGoodsInfo> Data;

    public List<UnGoodsInfo> getData() {
        return Data;
    }

    public void setData(List<UnGoodsInfo> data) {
        Data = data;
    }
}
