/*
 * Holds a list of GoodsAccountInfo records as Data on a BaseDataModel response; the accessors hand
 * the same list in and out.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsAccountInfo;

public class GoodsAccountModel extends BaseDataModel{
	
	private List<GoodsAccountInfo> Data;

	public List<GoodsAccountInfo> getData() {
		return Data;
	}

	public void setData(List<GoodsAccountInfo> data) {
		Data = data;
	}
	
}
