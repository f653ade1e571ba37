/*
 * Carries a list of DataInfo records as the Data of a BaseDataModel response, passed through
 * unchanged by its getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;

public class DataModel extends BaseDataModel{

	private List<DataInfo> Data;

	public List<DataInfo> getData() {
		return Data;
	}

	public void setData(List<DataInfo> data) {
		Data = data;
	}
	
}
