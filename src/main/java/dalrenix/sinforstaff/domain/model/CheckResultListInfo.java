/*
 * Response wrapper that carries a list of CheckInfo results as Data, extending BaseDataModel with
 * only a getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckInfo;

public class CheckResultListInfo extends BaseDataModel{
	
	private List<CheckInfo> Data;

	public List<CheckInfo> getData() {
		return Data;
	}

	public void setData(List<CheckInfo> data) {
		Data = data;
	}

}
