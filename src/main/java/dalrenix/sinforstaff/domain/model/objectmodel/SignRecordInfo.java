/*
 * Holds one record with text fields for seqid, remark, statusdes, entertime, checkmsg, checktime
 * and picurls, and a numeric status. Each accessor reads or writes its own field directly, with no
 * conversion or validation.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class SignRecordInfo extends BaseDataModel{
	private String seqid;
	private String remark;
	/**
	 * status and statusdes are set separately, so changing one never updates the other.
	 */
	private int status;
	private String statusdes;
	private String entertime;
	private String checkmsg;//审核说明
	private String  checktime;
	/**
	 * picurls is a single String, so any group of URLs stays in whatever joined form the caller
	 * stored.
	 */
	private String picurls;

	/**
	 * Leaves every String field null and status at 0 until the setters run.
	 */
	public SignRecordInfo() {
	}

	/**
	 * Sets six fields but not checktime or picurls, which stay null until their setters are
	 * called.
	 */
	public SignRecordInfo(String seqid, String remark, int status, String statusdes, String entertime, String checkmsg) {
		this.seqid = seqid;
		this.remark = remark;
		this.status = status;
		this.statusdes = statusdes;
		this.entertime = entertime;
		this.checkmsg = checkmsg;
	}

	public String getSeqid() {
		return seqid;
	}

	public void setSeqid(String seqid) {
		this.seqid = seqid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusdes() {
		return statusdes;
	}

	public void setStatusdes(String statusdes) {
		this.statusdes = statusdes;
	}

	public String getEntertime() {
		return entertime;
	}

	public void setEntertime(String entertime) {
		this.entertime = entertime;
	}

	public String getCheckmsg() {
		return checkmsg;
	}

	public void setCheckmsg(String checkmsg) {
		this.checkmsg = checkmsg;
	}

	public String getChecktime() {
		return checktime;
	}

	public void setChecktime(String checktime) {
		this.checktime = checktime;
	}

	public String getPicurls() {
		return picurls;
	}

	public void setPicurls(String picurls) {
		this.picurls = picurls;
	}
}
