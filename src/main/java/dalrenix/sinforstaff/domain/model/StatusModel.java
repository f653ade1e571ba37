package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;

public class StatusModel extends BaseDataModel {

    /**
     * Null until setData runs; the setter stores the caller's list rather than a copy.
     */
    private List<StatusInfo> Data;

    public List<StatusInfo> getData() {
        return Data;
    }

    public void setData(List<StatusInfo> data) {
        Data = data;
    }
}
