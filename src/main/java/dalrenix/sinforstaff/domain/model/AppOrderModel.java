/*
 * Wraps one AppOrderInfo object, not a list, as the Data of a BaseDataModel response, with a plain
 * getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class AppOrderModel extends BaseDataModel{

	private AppOrderInfo Data;

	public AppOrderInfo getData() {
		return Data;
	}

	public void setData(AppOrderInfo data) {
		Data = data;
	}

	
	
}
