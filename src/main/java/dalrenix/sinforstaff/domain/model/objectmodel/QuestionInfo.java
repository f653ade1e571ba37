/*
 * Holds one question record about an order: sender and receiver details, a reason, an entry time,
 * counters and two integer flags. Most String getters return the field through
 * StringUtils.nullToString rather than directly, and getENTERTIME goes through
 * StringUtils.changeDateString, while every setter stores its input unchanged. needReply and
 * isView turn the integer flags into booleans by comparing them with 1, next to the raw getters
 * for the same fields.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;

public class QuestionInfo extends BaseInfo {

	/**
	 * COUNTS and RN are primitive ints, so they read 0 when never set.
	 */
	private int COUNTS;

	private String ENTERTIME;

	private String ORDERID;

	private String REASON;

	private String RECEADDRESS;

	private String RECEMAN;

	private String RECEPHONE;

	private int RN;

	private String SENDMAN;

	private String SEQID;
	private String SENDPHONE;

	private String SENDADDRESS;

	/**
	 * Counted as viewed only when equal to 1; the default 0 and any other value mean not viewed.
	 */
	private int ISVIEW;// 是否已经查看

	/**
	 * Uses the same convention as ISVIEW, read through needReply.
	 */
	private int NEEDREPLY;// 是否需要回复

	public int getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(int cOUNTS) {
		this.COUNTS = cOUNTS;
	}

	/**
	 * The conversion happens on read, so the field keeps whatever format the setter received.
	 */
	public String getENTERTIME() {
		return StringUtils.changeDateString(ENTERTIME);
	}

	public void setENTERTIME(String eNTERTIME) {
		this.ENTERTIME = eNTERTIME;
	}

	public String getORDERID() {
		return StringUtils.nullToString(ORDERID);
	}

	public void setORDERID(String oRDERID) {
		this.ORDERID = oRDERID;
	}

	public String getREASON() {
		return StringUtils.nullToString(REASON);
	}

	public void setREASON(String rEASON) {
		this.REASON = rEASON;
	}

	public String getRECEADDRESS() {
		return StringUtils.nullToString(RECEADDRESS);
	}

	public void setRECEADDRESS(String rECEADDRESS) {
		this.RECEADDRESS = rECEADDRESS;
	}

	public String getRECEMAN() {
		return StringUtils.nullToString(RECEMAN);
	}

	public void setRECEMAN(String rECEMAN) {
		this.RECEMAN = rECEMAN;
	}

	public String getRECEPHONE() {
		return StringUtils.nullToString(RECEPHONE);
	}

	public void setRECEPHONE(String rECEPHONE) {
		this.RECEPHONE = rECEPHONE;
	}

	public int getRN() {
		return RN;
	}

	public void setRN(int rN) {
		this.RN = rN;
	}

	public String getSENDMAN() {
		return StringUtils.nullToString(SENDMAN);
	}

	public void setSENDMAN(String sENDMAN) {
		this.SENDMAN = sENDMAN;
	}

	public String getSEQID() {
		return StringUtils.nullToString(SEQID);
	}

	public void setSEQID(String sEQID) {
		this.SEQID = sEQID;
	}

	public int getNEEDREPLY() {
		return NEEDREPLY;
	}

	public void setNEEDREPLY(int nEEDREPLY) {
		this.NEEDREPLY = nEEDREPLY;
	}

	/**
	 * Example: NEEDREPLY of 2 returns false, exactly as 0 does.
	 */
	public boolean needReply() {
		return NEEDREPLY == 1;
	}

	public String getSENDPHONE() {
		return StringUtils.nullToString(SENDPHONE);
	}

	public void setSENDPHONE(String sENDPHONE) {
		this.SENDPHONE = sENDPHONE;
	}

	public String getSENDADDRESS() {
		return StringUtils.nullToString(SENDADDRESS);
	}

	public void setSENDADDRESS(String sENDADDRESS) {
		this.SENDADDRESS = sENDADDRESS;
	}

	public int getISVIEW() {
		return ISVIEW;
	}

	public void setISVIEW(int iSVIEW) {
		this.ISVIEW = iSVIEW;
	}

	public boolean isView() {
		return ISVIEW == 1;
	}

}
