/*
 * Holds one service-area record on top of BaseInfo: area, city, region and site strings, two float
 * counters, two ints and a group of FLD-prefixed text fields. Setters store their arguments
 * unchanged. Most string getters pass the field through StringUtils.nullToString, but a few return
 * the raw field. getOFAREA returns labelled display text instead of the stored value.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;

public class ServiceAreaInfo extends BaseInfo {

	private String OFAREA;
	private String OFCITY;
	private String OFREGION;
	private String OFSITE;
	/**
	 * RN and COUNTS are declared float, so text built from them has a decimal part (3f prints as
	 * 3.0), and an unset value reads as 0.0.
	 */
	private float RN;
	private float COUNTS;
	private int DAISHOUMAX;
	private int FLDIDD;
	private String FLDADDRESSS;
	private String FLDMOBILES;
	private String FLDOFSITES;
	private String FLDOUTREGIONS;
	private String FLDOWNERS;
	private String FLDREGIONS;
	private String FLDTELS;
	private String keyword;
	private String FLDOFAREAS;

	/**
	 * Unlike most string getters here, this returns the raw field, so it can be null when never
	 * set; getOFCITY and getKeyword behave the same way.
	 */
	public String getFLDOFAREAS() {
		return FLDOFAREAS;
	}

	public void setFLDOFAREAS(String fLDOFAREAS) {
		FLDOFAREAS = fLDOFAREAS;
	}

	public float getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(float cOUNTS) {
		COUNTS = cOUNTS;
	}

	public int getDAISHOUMAX() {
		return DAISHOUMAX;
	}

	public void setDAISHOUMAX(int dAISHOUMAX) {
		DAISHOUMAX = dAISHOUMAX;
	}

	public int getFLDIDD() {
		return FLDIDD;
	}

	public void setFLDIDD(int fLDIDD) {
		FLDIDD = fLDIDD;
	}


	/**
	 * Prepends the fixed label 大字： to the nullToString result, so the getter never returns the
	 * bare stored value. With OFAREA set to A1 it returns 大字：A1, and passing that back to
	 * setOFAREA would store the label as part of the area.
	 */
	public String getOFAREA() {
		return "大字："+StringUtils.nullToString(OFAREA);
	}

	public void setOFAREA(String oFAREA) {
		OFAREA = oFAREA;
	}

	public String getOFCITY() {
		return OFCITY;
	}

	public void setOFCITY(String oFCITY) {
		OFCITY = oFCITY;
	}

	public String getOFREGION() {
		return StringUtils.nullToString(OFREGION);
	}

	public void setOFREGION(String oFREGION) {
		OFREGION = oFREGION;
	}

	public String getOFSITE() {
		return StringUtils.nullToString(OFSITE);
	}

	public void setOFSITE(String oFSITE) {
		OFSITE = oFSITE;
	}

	public float getRN() {
		return RN;
	}

	public void setRN(float rN) {
		RN = rN;
	}

	public String getFLDADDRESSS() {
		return StringUtils.nullToString(FLDADDRESSS);
	}

	public void setFLDADDRESSS(String fLDADDRESSS) {
		FLDADDRESSS = fLDADDRESSS;
	}

	public String getFLDMOBILES() {
		return StringUtils.nullToString(FLDMOBILES);
	}

	public void setFLDMOBILES(String fLDMOBILES) {
		FLDMOBILES = fLDMOBILES;
	}

	public String getFLDOFSITES() {
		return StringUtils.nullToString(FLDOFSITES);
	}

	public void setFLDOFSITES(String fLDOFSITES) {
		FLDOFSITES = fLDOFSITES;
	}

	public String getFLDOUTREGIONS() {
		return StringUtils.nullToString(FLDOUTREGIONS);
	}

	public void setFLDOUTREGIONS(String fLDOUTREGIONS) {
		FLDOUTREGIONS = fLDOUTREGIONS;
	}

	public String getFLDOWNERS() {
		return StringUtils.nullToString(FLDOWNERS);
	}

	public void setFLDOWNERS(String fLDOWNERS) {
		FLDOWNERS = fLDOWNERS;
	}

	public String getFLDREGIONS() {
		return StringUtils.nullToString(FLDREGIONS);
	}

	public void setFLDREGIONS(String fLDREGIONS) {
		FLDREGIONS = fLDREGIONS;
	}

	public String getFLDTELS() {
		return StringUtils.nullToString(FLDTELS);
	}

	public void setFLDTELS(String fLDTELS) {
		FLDTELS = fLDTELS;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
