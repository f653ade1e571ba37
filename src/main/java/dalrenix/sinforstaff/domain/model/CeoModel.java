/*
 * Holds a list of CeoResponseInfo entries as the Data of a BaseDataModel response, reachable
 * through a plain getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CeoResponseInfo;

public class CeoModel extends BaseDataModel{
	
	private List<CeoResponseInfo> Data;

	public List<CeoResponseInfo> getData() {
		return Data;
	}

	public void setData(List<CeoResponseInfo> data) {
		Data = data;
	}
	
}
