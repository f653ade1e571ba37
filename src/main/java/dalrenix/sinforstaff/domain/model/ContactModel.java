/*
 * Holds a list of ContactInfo records and can turn it into a list of their REALNAME values in the
 * same order.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ContactInfo;

public class ContactModel extends BaseDataModel{
	
	private List<ContactInfo> Data;

	public List<ContactInfo> getData() {
		return Data;
	}

	public void setData(List<ContactInfo> data) {
		Data = data;
	}

	/**
	 * Data must be set first. The result has exactly one entry per contact, including null names,
	 * so position i matches Data.get(i).
	 */
	public List<String> getContactList(){
		
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < Data.size(); i++) {
			list.add(Data.get(i).getREALNAME());
		}
		
		return list;
		
	}
	
}
