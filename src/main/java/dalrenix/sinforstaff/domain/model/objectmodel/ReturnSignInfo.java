/*
 * Holds one record of text fields plus an integer COUNTS on top of BaseDataModel. Each setter
 * stores its argument unchanged. The string getters run the field through a StringUtils helper:
 * nullToString for most fields and changeDateString for RECEDATE. A getter can therefore return
 * something other than what was set. COUNTS is a primitive int, so an unset count reads as 0.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class ReturnSignInfo extends BaseDataModel {

	private String CUSTNAME;
	private String MEMOTEXT;
	private String ORDERID;
	private String RECEDATE;
	private String SENDMAN;
	private String SENDMANNAME;
	private int COUNTS;

	public String getCUSTNAME() {
		return StringUtils.nullToString(CUSTNAME);
	}

	public void setCUSTNAME(String cUSTNAME) {
		CUSTNAME = cUSTNAME;
	}

	public String getMEMOTEXT() {
		return StringUtils.nullToString(MEMOTEXT);
	}

	public void setMEMOTEXT(String mEMOTEXT) {
		MEMOTEXT = mEMOTEXT;
	}

	public String getORDERID() {
		return StringUtils.nullToString(ORDERID);
	}

	public void setORDERID(String oRDERID) {
		ORDERID = oRDERID;
	}

	public String getRECEDATE() {
		return StringUtils.changeDateString(RECEDATE);
	}

	public void setRECEDATE(String rECEDATE) {
		RECEDATE = rECEDATE;
	}

	public String getSENDMAN() {
		return StringUtils.nullToString(SENDMAN);
	}

	public void setSENDMAN(String sENDMAN) {
		SENDMAN = sENDMAN;
	}

	public String getSENDMANNAME() {
		return StringUtils.nullToString(SENDMANNAME);
	}

	public void setSENDMANNAME(String sENDMANNAME) {
		SENDMANNAME = sENDMANNAME;
	}

	public int getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(int cOUNTS) {
		COUNTS = cOUNTS;
	}
	
	
}
