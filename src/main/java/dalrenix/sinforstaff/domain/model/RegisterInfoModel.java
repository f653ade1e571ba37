/*
 * Response model holding a list of RegisterInfo under Data; it has no setter, and getData returns
 * null until the field is filled.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;

public class RegisterInfoModel extends BaseDataModel {

    private List<RegisterInfo> Data;

    public List<RegisterInfo> getData() {
        return Data;
    }
}
