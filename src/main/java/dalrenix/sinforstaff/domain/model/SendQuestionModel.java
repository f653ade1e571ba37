/*
 * Wraps a list of SendQuestionInfo entries in a BaseDataModel subclass; the list is stored and
 * returned as the same reference, never copied.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SendQuestionInfo;

public class SendQuestionModel extends BaseDataModel {
    private List<SendQuestionInfo> Data;

    public List<SendQuestionInfo> getData() {
        return Data;
    }

    public void setData(List<SendQuestionInfo> data) {
        Data = data;
    }
}
