/*
 * Holds a list of PaijianCheckInfo on top of BaseDataModel. The getter returns the stored
 * reference unchanged, and it is null until setData is called.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCheckInfo;

/**
* 派件检查
*/
public class PaijianCheckListInfo extends BaseDataModel {
    private List<PaijianCheckInfo> Data;

    public List<PaijianCheckInfo> getData() {
        return Data;
    }

    public void setData(List<PaijianCheckInfo> data) {
        Data = data;
    }
}
