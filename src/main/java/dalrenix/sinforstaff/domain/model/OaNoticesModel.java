/*
 * Response wrapper holding a list of OaNoticeInfo entries as Data, extending BaseDataModel with
 * nothing beyond its getter and setter.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OaNoticeInfo;

public class OaNoticesModel extends BaseDataModel{
	
	private List<OaNoticeInfo> Data;

	public List<OaNoticeInfo> getData() {
		return Data;
	}

	public void setData(List<OaNoticeInfo> data) {
		Data = data;
	}
	
}
