/*
 * Wraps a list of UninputInfo entries in a BaseDataModel subclass; getter and setter pass the same
 * list reference through unchanged.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.UninputInfo;

public class UninputsModel extends BaseDataModel {

    private List<UninputInfo> Data;

    public List<UninputInfo> getData() {
        return Data;
    }

    public void setData(List<UninputInfo> data) {
        Data = data;
    }
}
