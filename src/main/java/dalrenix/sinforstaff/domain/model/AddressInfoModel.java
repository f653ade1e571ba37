/*
 * Response wrapper whose Data is a list of AddressInfo; unlike most models here, it extends
 * BaseModel rather than BaseDataModel.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.AddressInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;

public class AddressInfoModel extends BaseModel{

	private List<AddressInfo> Data;

	public List<AddressInfo> getData() {
		return Data;
	}

	public void setData(List<AddressInfo> data) {
		Data = data;
	}
	
}
