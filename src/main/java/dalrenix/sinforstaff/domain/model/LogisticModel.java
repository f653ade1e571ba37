/*
 * Carries a list of LogisticInfo entries as Data on a BaseDataModel response, with a getter and
 * setter that pass it through.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.LogisticInfo;

public class LogisticModel extends BaseDataModel{

	private List<LogisticInfo> Data;

	public List<LogisticInfo> getData() {
		return Data;
	}

	public void setData(List<LogisticInfo> data) {
		Data = data;
	}
	
}
