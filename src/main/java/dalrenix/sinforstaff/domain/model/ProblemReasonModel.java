/*
 * Holds a list of ProblemReasonInfo on top of BaseDataModel. getData returns the stored list
 * without copying or filtering it, and it is null until setData is called.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;

/**
 * 扫描问题件查询用户这些类型并将其显示在与扫描问题件、留件相关的界面
 */
public class ProblemReasonModel extends BaseDataModel {
    private List<ProblemReasonInfo> Data;

    public List<ProblemReasonInfo> getData() {
        return Data;
    }

    public void setData(List<ProblemReasonInfo> data) {
        Data = data;
    }
}
