/*
 * Holds one entry keyed by seqid for an orderid. It carries a numeric scantype with its text
 * scantypedesc, the pair nextid and nextdesc, status and printflag codes, and who entered it and
 * when, who last modified it and when, and a modify memo. The accessors copy values in and out
 * directly. Nothing checks that a code matches its text or that modifytime comes after entertime.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class TransInfo extends BaseInfo {
	private String seqid;
	private String orderid;
	/**
	 * scantype and scantypedesc are set separately, so changing one leaves the other unchanged.
	 */
	private int scantype;
	private String scantypedesc;
	private String nextdesc;
	private String memo;
	private int status;
	/**
	 * printflag is an int rather than a boolean, so values other than 0 and 1 are stored as given.
	 */
	private int printflag;
	private String enteruser;
	/**
	 * The times are strings, and sorting them as text works only if every value uses the same
	 * fixed-width format. For example, '9:05' sorts after '10:00' as text.
	 */
	private String entertime;
	private String modifyuser;
	/**
	 * modifyuser, modifytime and modifymemo stay null until they are set, so an entry that was
	 * never modified reads null for all three.
	 */
	private String modifytime;
	private String modifymemo;
	/**
	 * nextid pairs with nextdesc, and like scantype with scantypedesc, the two are not kept in
	 * step here.
	 */
	private String nextid;

	public String getSeqid() {
		return seqid;
	}

	public void setSeqid(String seqid) {
		this.seqid = seqid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public int getScantype() {
		return scantype;
	}

	public void setScantype(int scantype) {
		this.scantype = scantype;
	}

	public String getScantypedesc() {
		return scantypedesc;
	}

	public void setScantypedesc(String scantypedesc) {
		this.scantypedesc = scantypedesc;
	}

	public String getNextdesc() {
		return nextdesc;
	}

	public void setNextdesc(String nextdesc) {
		this.nextdesc = nextdesc;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPrintflag() {
		return printflag;
	}

	public void setPrintflag(int printflag) {
		this.printflag = printflag;
	}

	public String getEnteruser() {
		return enteruser;
	}

	public void setEnteruser(String enteruser) {
		this.enteruser = enteruser;
	}

	public String getEntertime() {
		return entertime;
	}

	public void setEntertime(String entertime) {
		this.entertime = entertime;
	}

	public String getModifymemo() {
		return modifymemo;
	}

	public void setModifymemo(String modifymemo) {
		this.modifymemo = modifymemo;
	}

	public String getModifyuser() {
		return modifyuser;
	}

	public void setModifyuser(String modifyuser) {
		this.modifyuser = modifyuser;
	}

	public String getModifytime() {
		return modifytime;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public String getNextid() {
		return nextid;
	}

	public void setNextid(String nextid) {
		this.nextid = nextid;
	}
}
