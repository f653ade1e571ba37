/*
 * Holds one flat list of AreaInfo records and carves it into levels. Level-1 entries feed the
 * province lists, level-2 entries with a matching PARENTID feed the city lists, and level-3
 * entries feed the country lists. Each lookup rescans all of Data and returns a new ArrayList in
 * source order. The Active variants also require STATE to equal 1. Data must be set before any
 * lookup, because every method calls getData().size().
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class AreaModel extends BaseDataModel{

	private List<AreaInfo> Data;

	public List<AreaInfo> getData() {
		return Data;
	}

	public void setData(List<AreaInfo> data) {
		Data = data;
	}
	
	public ArrayList<AreaInfo> getProvinceList() {
		ArrayList<AreaInfo> area = new ArrayList<AreaInfo>();
		for (int i = 0; i < getData().size(); i++) {
			if (getData().get(i).getLEVELID() == 1) {
				area.add(getData().get(i));
			}
		}
		return area;
	}
	/**
	 * Same filter as getProvinceList, but an entry is kept only when its STATE is 1.
	 */
	public ArrayList<AreaInfo> getActiveProvinceList() {
		ArrayList<AreaInfo> area = new ArrayList<AreaInfo>();
		for (int i = 0; i < getData().size(); i++) {
			if (getData().get(i).getLEVELID() == 1) {
				if(getData().get(i).getSTATE()==1){
					area.add(getData().get(i));
				}
			}
		}
		return area;
	}
	
	/**
	 * Keeps level-2 entries whose PARENTID equals provinceId. Entries with a null PARENTID are
	 * skipped, and a null provinceId matches nothing because equals is called on the entry's
	 * value.
	 */
	public ArrayList<AreaInfo> getCityList(String provinceId) {
		
		ArrayList<AreaInfo> area = new ArrayList<AreaInfo>();
		for (int i = 0; i < getData().size(); i++) {
			if (getData().get(i).getLEVELID() == 2) {
				if (getData().get(i).getPARENTID() != null) {
					if (getData().get(i).getPARENTID().equals(provinceId)) {
						area.add(getData().get(i));
					}
				}

			}
		}
		return area;
	}
	/**
	 * Applies the getCityList test in a single condition and adds a STATE of 1. The null check
	 * comes before equals so that short-circuiting protects the call.
	 */
	public ArrayList<AreaInfo> getActiveCityList(String provinceId) {
		
		ArrayList<AreaInfo> area = new ArrayList<AreaInfo>();
		for (int i = 0; i < getData().size(); i++) {
			if (getData().get(i).getLEVELID() == 2 && getData().get(i).getPARENTID() != null && getData().get(i).getPARENTID().equals(provinceId)
					&& getData().get(i).getSTATE()==1) {
					area.add(getData().get(i));
			}
		}
		return area;
	}

	/**
	 * Keeps level-3 entries whose PARENTID equals cityId, whatever their STATE.
	 */
	public ArrayList<AreaInfo> getCountryList(String cityId) {
		ArrayList<AreaInfo> area = new ArrayList<AreaInfo>();
		for (int i = 0; i < getData().size(); i++) {
			if(getData().get(i).getLEVELID() == 3 && getData().get(i).getPARENTID().equals(cityId)){
				area.add(getData().get(i));
			}
		}
		
		return area;
	}
	
	public ArrayList<AreaInfo> getActiveCountryList(String cityId) {
		
		ArrayList<AreaInfo> area = new ArrayList<AreaInfo>();
		for (int i = 0; i < getData().size(); i++) {
			if (getData().get(i).getLEVELID() == 3 && getData().get(i).getPARENTID() != null && getData().get(i).getPARENTID().equals(cityId)
					&& getData().get(i).getSTATE()==1) {
				area.add(getData().get(i));
			}
		}
		return area;
	}

	/**
	 * Searches only the level-1 list, so an id held only by a level-2 or level-3 entry returns
	 * null. When several provinces share an id, the first one wins.
	 */
	public AreaInfo getInfo(String id) {
		
		ArrayList<AreaInfo> area = getProvinceList();
		for (int i = 0; i < area.size(); i++) {
			if(area.get(i).getAREAID().equals(id))
				return area.get(i);
		}
		
		return null;
	}
	
	
}
