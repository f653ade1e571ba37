/*
 * Wraps a list of SignRecordInfo entries in a BaseDataModel subclass; getter and setter share the
 * stored list reference, never copying it.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SignRecordInfo;

public class SignRecordModel extends BaseDataModel {

   private List<SignRecordInfo> Data;

    public List<SignRecordInfo> getData() {
        return Data;
    }

    public void setData(List<SignRecordInfo> data) {
        Data = data;
    }
}
