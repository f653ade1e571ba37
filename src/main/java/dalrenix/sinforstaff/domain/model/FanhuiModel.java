/*
 * Response wrapper whose Data is a list of FanhuiInfo, extending BaseDataModel and adding nothing
 * beyond the getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.FanhuiInfo;

public class FanhuiModel extends BaseDataModel{
	private List<FanhuiInfo> Data;

	public List<FanhuiInfo> getData() {
		return Data;
	}

	public void setData(List<FanhuiInfo> data) {
		Data = data;
	}
}
