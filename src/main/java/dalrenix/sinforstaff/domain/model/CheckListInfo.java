/*
 * Holds PaijianCountInfo task records and splits them by TASKTYPE into a "SEND" list and a "GET"
 * list. Each split keeps the source order, skips records whose TASKTYPE is null, and returns an
 * empty list when Data is null.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCountInfo;

public class CheckListInfo extends BaseDataModel{
	
	private List<PaijianCountInfo> Data;

	public List<PaijianCountInfo> getData() {
		return Data;
	}

	public void setData(List<PaijianCountInfo> data) {
		Data = data;
	}
	
	/**
	 * Collects SEND records. range and paijianInfo start as fresh objects, so with no matching
	 * record the copied values are those of a new PaijianCountInfo.
	 */
	public List<PaijianCountInfo> getPaijianData(){
		
		PaijianCountInfo range = new PaijianCountInfo();
		PaijianCountInfo paijianInfo = new PaijianCountInfo();
		List<PaijianCountInfo> list = new ArrayList<PaijianCountInfo>();
		if(getData() != null){
			for (int i = 0; i < getData().size(); i++) {
				
				if(getData().get(i).getTASKTYPE()!=null && getData().get(i).getTASKTYPE().equals("SEND")){
					list.add(getData().get(i));
					// If several SEND records are named 应派件, the last one seen ends up in
					// paijianInfo.
					if(getData().get(i).getTASKNAME().equals("应派件")){
						paijianInfo = getData().get(i);
					}
				}
				
			}
		}
		range.setTASKNAME("汇总");
		range.setTASKTYPE("SEND");
		
		range.setCOUNTS(paijianInfo.getCOUNTS());
		range.setMONEY(paijianInfo.getMONEY());
		range.setGOODSMONEY(paijianInfo.getGOODSMONEY());
		
		return list;
	}
	
	/**
	 * Collects GET records in order; a null Data yields an empty list, not an exception.
	 */
	public List<PaijianCountInfo> getLanjianData(){
		
		List<PaijianCountInfo> list = new ArrayList<PaijianCountInfo>();
		if(getData() != null){
			for (int i = 0; i < getData().size(); i++) {
				
				if(getData().get(i).getTASKTYPE()!=null && getData().get(i).getTASKTYPE().equals("GET")){
					list.add(getData().get(i));
				}
				
			}
		}
		PaijianCountInfo range = new PaijianCountInfo();
		range.setTASKNAME("汇总");
		range.setTASKTYPE("GET");
		// Adds each GET record's COUNTS, MONEY and GOODSMONEY onto range, starting from a new
		// object; for example, COUNTS of 3 and 5 add 8 to range's initial COUNTS.
		for (int i = 0; i < list.size(); i++) {
			range.setCOUNTS(range.getCOUNTS()+list.get(i).getCOUNTS());
			range.setMONEY(range.getMONEY()+list.get(i).getMONEY());
			range.setGOODSMONEY(range.getGOODSMONEY()+list.get(i).getGOODSMONEY());
		}
		return list;
	}

}
