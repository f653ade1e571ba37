/*
 * Carries a list of BannerInfo items as Data on a BaseDataModel response, with a getter and setter
 * that pass the list through.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BannerInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class BannerModel extends BaseDataModel{

	private List<BannerInfo> Data;

	public List<BannerInfo> getData() {
		return Data;
	}

	public void setData(List<BannerInfo> data) {
		Data = data;
	}
	
}
