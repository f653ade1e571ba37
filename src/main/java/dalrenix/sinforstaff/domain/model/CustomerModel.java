/*
 * Holds an ArrayList of CustomerInfo as Data on a BaseDataModel, typed as ArrayList rather than
 * List in both accessors.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CustomerInfo;

public class CustomerModel extends BaseDataModel {
	
private ArrayList<CustomerInfo> Data;

public ArrayList<CustomerInfo> getData() {
	return Data;
}

public void setData(ArrayList<CustomerInfo> data) {
	Data = data;
}
	
}
