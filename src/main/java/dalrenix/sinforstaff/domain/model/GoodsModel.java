/*
 * Holds a list of GoodsInfo records and can project them to their GOODSNAME values, keeping list
 * order.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsInfo;

public class GoodsModel extends BaseDataModel{

	private List<GoodsInfo> Data;

	public List<GoodsInfo> getData() {
		return Data;
	}

	public void setData(List<GoodsInfo> data) {
		Data = data;
	}
	
	/**
	 * Data must be set first. The result has one element per goods entry, null names included, so
	 * indexes line up with Data.
	 */
	public List<String> getGoodsList(){
		
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < Data.size(); i++) {
			list.add(Data.get(i).getGOODSNAME());
		}
		
		return list;
		
	}
}
