/*
 * Holds a list of QuestionInfo on top of BaseDataModel. The accessors store and return the list
 * reference directly, and it is null until set.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.QuestionInfo;

/**
 * 问题件类型
 */
public class QuestionModel extends BaseDataModel {

    private List<QuestionInfo> Data;

    public List<QuestionInfo> getData() {
        return Data;
    }

    public void setData(List<QuestionInfo> data) {
        this.Data = data;
    }
}
