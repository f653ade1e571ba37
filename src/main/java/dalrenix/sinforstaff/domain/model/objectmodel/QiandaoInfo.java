/*
 * Holds one sign-in record with a place, coordinates, start, end and sign times and a numeric
 * type, read and written through getter and setter pairs. Two getters derive their value instead
 * of returning the raw field. getSIGNTIME passes the stored text through
 * StringUtils.changeDateString, and getTYPE maps TYPEID to one of two fixed Chinese labels.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;

public class QiandaoInfo extends BaseInfo {
	private String ADDRESS;
	private String BEGINTIME;
	private String ENDTIME;
	private String ENTERUSERNAME;
	/**
	 * LAT and LNG are primitive doubles, so a record whose coordinates were never set reads 0.0
	 * rather than null.
	 */
	private double LAT;
	private double LNG;
	private String MAPAPIID;
	private String SIGNID;
	private String SIGNTIME;
	private int TYPEID;
	private String SIGNTYPE;

	public String getSIGNTYPE() {
		return SIGNTYPE;
	}

	public void setSIGNTYPE(String sIGNTYPE) {
		this.SIGNTYPE = sIGNTYPE;
	}

	public String getENTERUSERNAME() {
		return ENTERUSERNAME;
	}

	public void setENTERUSERNAME(String eNTERUSERNAME) {
		this.ENTERUSERNAME = eNTERUSERNAME;
	}

	public double getLAT() {
		return LAT;
	}

	public void setLAT(double lAT) {
		this.LAT = lAT;
	}

	public double getLNG() {
		return LNG;
	}

	public void setLNG(double lNG) {
		this.LNG = lNG;
	}

	public String getMAPAPIID() {
		return MAPAPIID;
	}

	public void setMAPAPIID(String mAPAPIID) {
		this.MAPAPIID = mAPAPIID;
	}

	public String getSIGNID() {
		return SIGNID;
	}

	public void setSIGNID(String sIGNID) {
		this.SIGNID = sIGNID;
	}

	/**
	 * The conversion runs on every read while setSIGNTIME stores its input unchanged, so the field
	 * and this getter can differ.
	 */
	public String getSIGNTIME() {
		return StringUtils.changeDateString(SIGNTIME);
	}

	public void setSIGNTIME(String sIGNTIME) {
		this.SIGNTIME = sIGNTIME;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int tYPEID) {
		this.TYPEID = tYPEID;
	}

	/**
	 * Only TYPEID 1 gives the location sign-in label; every other value, including the unset
	 * default 0, gives the track sign-in label.
	 */
	public String getTYPE() {
		return TYPEID == 1 ? "定位签到" : "轨迹签到";
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String aDDRESS) {
		this.ADDRESS = aDDRESS;
	}

	public String getBEGINTIME() {
		return BEGINTIME;
	}

	public void setBEGINTIME(String bEGINTIME) {
		this.BEGINTIME = bEGINTIME;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	public void setENDTIME(String eNDTIME) {
		this.ENDTIME = eNDTIME;
	}

}
