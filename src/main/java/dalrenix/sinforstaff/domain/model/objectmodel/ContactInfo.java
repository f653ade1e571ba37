/*
 * Contact record with address, cell phone, real name, remark and SID, extending BaseInfo; getters
 * return stored values with no null handling.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class ContactInfo extends BaseInfo {
	/**
	 * SELF_TYPE (1, self) and OTHER_TYPE (0, someone else) are constants only; no field or method
	 * in this class uses them.
	 */
	public static final int SELF_TYPE=1;//自己
	public static final int OTHER_TYPE=0;//其他人
	private String ADDRESS;

    private String CELLPHONE;

    private String REALNAME;

    private String REMARK;

    private String SID;

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCELLPHONE() {
        return CELLPHONE;
    }

    public void setCELLPHONE(String CELLPHONE) {
        this.CELLPHONE = CELLPHONE;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }
}
