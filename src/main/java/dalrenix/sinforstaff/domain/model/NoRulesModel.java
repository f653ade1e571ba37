/*
 * Holds NoRulesInfo entries and can filter them by their integer TYPE.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.NoRulesInfo;

public class NoRulesModel extends BaseDataModel{
	
	private List<NoRulesInfo> Data;

	public List<NoRulesInfo> getData() {
		return Data;
	}

	public void setData(List<NoRulesInfo> data) {
		Data = data;
	}
	
	/**
	 * Returns a new list of entries whose TYPE equals type, in source order. A type with no match
	 * gives an empty list. Data must already be set.
	 */
	public List<NoRulesInfo> getTypeRules(int type){
		
		List<NoRulesInfo> rules = new ArrayList<NoRulesInfo>();
		
		for (int i = 0; i < Data.size(); i++) {
			if(Data.get(i).getTYPE() == type){
				rules.add(Data.get(i));
			}
		}
		
		return rules;
	}
	
}
