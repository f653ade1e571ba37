/*
 * Carries a list of AreaInfoInfo records as Data on a BaseDataModel response; the getter and
 * setter simply hand the list through.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfoInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class AreaInfoModel extends BaseDataModel{
	
	private List<AreaInfoInfo> Data;

	public List<AreaInfoInfo> getData() {
		return Data;
	}

	public void setData(List<AreaInfoInfo> data) {
		Data = data;
	}
	
}
