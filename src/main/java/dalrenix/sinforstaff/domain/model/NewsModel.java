/*
 * Holds a list of NewsInfo items as Data on a BaseDataModel response, with a getter and setter
 * that simply pass the list through.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;

public class NewsModel extends BaseDataModel{
	
	private List<NewsInfo> Data;

	public List<NewsInfo> getData() {
		return Data;
	}

	public void setData(List<NewsInfo> data) {
		Data = data;
	}
	
}
