/*
 * Carries a list of OaMessageInfo entries as the Data of a BaseDataModel response, reachable
 * through a plain getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OaMessageInfo;

public class OaMessagesModel extends BaseDataModel {

	private List<OaMessageInfo> Data;

	public List<OaMessageInfo> getData() {
		return Data;
	}

	public void setData(List<OaMessageInfo> data) {
		Data = data;
	}
	
}
