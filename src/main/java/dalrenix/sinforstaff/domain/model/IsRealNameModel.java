/*
 * Wraps a single int IsRealName value on a BaseDataModel response; it reads 0 until a setter or
 * parser assigns it.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class IsRealNameModel extends BaseDataModel {
	
	private int IsRealName;

	public int getIsRealName() {
		return IsRealName;
	}

	public void setIsRealName(int isRealName) {
		IsRealName = isRealName;
	}
	
}
