/*
 * Gson-mapped record with title, contents, picture URLs, reply and accept details, whose getters
 * add display shaping. The date getters reformat raw strings through
 * StringUtils.changeDateString2. Several string getters pass their value through
 * StringUtils.nullToString. getTYPE and getStatusStr turn the numeric TYPEID and FLAG codes into
 * Chinese labels. getImgs splits the comma-joined PICURLS into a list, and getimgcount counts it.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.utils.StringUtils;

public class CeoResponseInfo extends BaseDataModel{
	/**
	 * Field names match the JSON keys exactly under default Gson; a missing int key leaves 0,
	 * which getTYPE and getStatusStr send to their default labels.
	 */
	private String ACCEPTCONTENT;

    private String CELLPHONE;

    private String ACCEPTTIME;

    private String ENDTIME;

    private int ISACCEPT;

    private String SEQID;

    private String EMAIL;

    private int FLAG;

    private int TYPEID;

    private int RN;

    private int COUNTS;

    private String CONTENTS;

    private String PICURLS;

    private String REPLYCONTENT;

    private String TITLE;

    private String ENTERDATE;

    /**
     * Returns the raw field, so unlike most getters here it can return null.
     */
    public String getACCEPTCONTENT() {
        return ACCEPTCONTENT;
    }

    public void setACCEPTCONTENT(String ACCEPTCONTENT) {
        this.ACCEPTCONTENT = ACCEPTCONTENT;
    }

    public String getCELLPHONE() {
        return StringUtils.nullToString(CELLPHONE);
    }

    public void setCELLPHONE(String CELLPHONE) {
        this.CELLPHONE = CELLPHONE;
    }

    /**
     * The field keeps the raw string; formatting happens on every read.
     */
    public String getACCEPTTIME() {
        return StringUtils.changeDateString2(ACCEPTTIME);
    }

    public void setACCEPTTIME(String ACCEPTTIME) {
        this.ACCEPTTIME = ACCEPTTIME;
    }

    public String getENDTIME() {
        return StringUtils.changeDateString2(ENDTIME);
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public int getISACCEPT() {
        return ISACCEPT;
    }

    public void setISACCEPT(int ISACCEPT) {
        this.ISACCEPT = ISACCEPT;
    }

    public String getSEQID() {
        return StringUtils.nullToString(SEQID);
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }

    public String getEMAIL() {
        return StringUtils.nullToString(EMAIL);
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }

    public int getTYPEID() {
        return TYPEID;
    }

    /**
     * 1 suggestion/opinion, 2 complaint, 3 appeal, 4 consultation, 5 other; any other value,
     * including 0, falls back to the same label as 1.
     */
    public String getTYPE(){
        switch (getTYPEID()){
            case 1:return "建议/意见";
            case 2:return "投诉";
            case 3:return "诉求";
            case 4:return "咨询";
            case 5:return "其他";
            default:return "建议/意见";
        }
    }

    /**
     * 1 awaiting acceptance, 2 accepted, 3 completed, 4 not accepted; any other value, for example
     * 0, shows as awaiting acceptance.
     */
    public String getStatusStr(){
        switch (getFLAG()){
            case 1:return "待受理";
            case 2:return "已受理";
            case 3:return "已完成";
            case 4:return "不受理";
            default:return "待受理";
        }
    }

    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getCONTENTS() {
        return StringUtils.nullToString(CONTENTS);
    }

    public void setCONTENTS(String CONTENTS) {
        this.CONTENTS = CONTENTS;
    }

    public String getPICURLS() {
        return StringUtils.nullToString(PICURLS);
    }

    public void setPICURLS(String PICURLS) {
        this.PICURLS = PICURLS;
    }

    public String getREPLYCONTENT() {
        return StringUtils.nullToString(REPLYCONTENT);
    }

    /**
     * Builds a fresh list on each call just to count it: PICURLS "a.jpg,b.jpg" gives 2, and a
     * blank value gives 0.
     */
    public int getimgcount(){
        return getImgs().size();
    }

    public List<String> getImgs(){
        List<String> list=new ArrayList<>();
        // The null check runs on the nullToString result, and StringUtils.isBlank decides the
        // empty case.
        if(getPICURLS()!=null&&!StringUtils.isBlank(getPICURLS())){
            // Pieces are not trimmed, so "a.jpg, b.jpg" keeps the leading space on the second
            // entry; String.split drops trailing empty pieces, so "a.jpg," yields one entry.
            String [] imgs=getPICURLS().split(",");
            for (String img:imgs){
                list.add(img);
            }
        }
        return list;
    }

    public void setREPLYCONTENT(String REPLYCONTENT) {
        this.REPLYCONTENT = REPLYCONTENT;
    }

    public String getTITLE() {
        return StringUtils.nullToString(TITLE);
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getENTERDATE() {
        return StringUtils.changeDateString2(ENTERDATE);
    }

    public void setENTERDATE(String ENTERDATE) {
        this.ENTERDATE = ENTERDATE;
    }
}
