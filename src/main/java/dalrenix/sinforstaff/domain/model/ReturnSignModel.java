/*
 * Holds a list of ReturnSignInfo on top of BaseDataModel. getData returns the stored reference
 * unchanged, and it is null until setData is called.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ReturnSignInfo;

/**
 * 回单收信息列表
 */
public class ReturnSignModel extends BaseDataModel {
    private List<ReturnSignInfo> Data;

    public List<ReturnSignInfo> getData() {
        return Data;
    }

    public void setData(List<ReturnSignInfo> data) {
        Data = data;
    }
}
