/*
 * Request body holding company, scantype and a list of ScanDataInfo scans. setScans stores the
 * caller's list reference, and getScans returns that same reference, so later changes to the list
 * show up in the body.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;
import java.util.List;

import dalrenix.sinforstaff.domain.model.ScanDataInfo;

/**
 * 用于转换请求参数json 复杂对象
 */
public class BodyInfo  implements Serializable{
	private String company;
	private String scantype;
	private List<ScanDataInfo> scans;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getScantype() {
		return scantype;
	}

	public void setScantype(String scantype) {
		this.scantype = scantype;
	}

	public List<ScanDataInfo> getScans() {
		return scans;
	}

	public void setScans(List<ScanDataInfo> scans) {
		this.scans = scans;
	}
}
