/*
 * Holds a list of MessageInfo entries as the Data of a BaseDataModel response, through a plain
 * getter and setter pair.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MessageInfo;

public class MessagesModel extends BaseDataModel {

	private List<MessageInfo> Data;

	public List<MessageInfo> getData() {
		return Data;
	}

	public void setData(List<MessageInfo> data) {
		Data = data;
	}

}
