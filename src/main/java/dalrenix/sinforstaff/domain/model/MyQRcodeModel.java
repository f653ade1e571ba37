/*
 * Carries four independent strings on a BaseDataModel response: SITENAME, PHONE, QRCODEURL and
 * EMPNAME. Each field has a plain getter and setter, no field is checked or derived, and each
 * reads null until assigned.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class MyQRcodeModel extends BaseDataModel{
	
	private String SITENAME;
	
	private String PHONE;
	
	private String QRCODEURL;
	
	private String EMPNAME;

	public String getSITENAME() {
		return SITENAME;
	}

	public void setSITENAME(String sITENAME) {
		SITENAME = sITENAME;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public String getQRCODEURL() {
		return QRCODEURL;
	}

	public void setQRCODEURL(String qRCODEURL) {
		QRCODEURL = qRCODEURL;
	}

	public String getEMPNAME() {
		return EMPNAME;
	}

	public void setEMPNAME(String eMPNAME) {
		EMPNAME = eMPNAME;
	}
	
}
