/*
 * Response wrapper whose Data is a list of MissionInfo, extending BaseDataModel with only the
 * getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;

public class MissionModel extends BaseDataModel{
	
	private List<MissionInfo> Data;

	public List<MissionInfo> getData() {
		return Data;
	}

	public void setData(List<MissionInfo> data) {
		Data = data;
	}
	
}
