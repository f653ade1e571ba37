/*
 * Wraps a single CheckTaskOrderItemInfo as Data on a BaseDataModel response, exposed only through
 * a plain getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTaskOrderItemInfo;

public class CheckTaskOrderItemModel extends BaseDataModel{
	
	private CheckTaskOrderItemInfo Data;

	public CheckTaskOrderItemInfo getData() {
		return Data;
	}

	public void setData(CheckTaskOrderItemInfo data) {
		Data = data;
	}
}
