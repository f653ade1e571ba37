/*
 * Wraps a single AppNewOrderInfo object as Data on a BaseDataModel response, exposed through a
 * plain getter and setter pair.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class AppOrderNewModel extends BaseDataModel{

	private AppNewOrderInfo Data;

	public AppNewOrderInfo getData() {
		return Data;
	}

	public void setData(AppNewOrderInfo data) {
		Data = data;
	}
	
}
