/*
 * Holds a list of ServiceAreaInfo entries in a BaseDataModel subclass and can stamp one keyword
 * onto every entry in place.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ServiceAreaInfo;

public class ServiceAreaModel extends BaseDataModel {

    private List<ServiceAreaInfo> Data;

    public List<ServiceAreaInfo> getData() {
        return Data;
    }

    public void setData(List<ServiceAreaInfo> data) {
        Data = data;
    }

    /**
     * Walks the list by index and gives each entry the same keyword, so a list of three gets three
     * identical values; an empty list changes nothing, and a null list throws
     * NullPointerException.
     */
    public void updateKeyword(String keyword){
        for (int i=0;i<Data.size();i++){
            Data.get(i).setKeyword(keyword);
        }
    }

}
