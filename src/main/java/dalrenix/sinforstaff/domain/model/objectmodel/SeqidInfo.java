/*
 * Carries a sequence id and memo on top of BaseDataModel. Gson reads SEQID from either a SEQID or
 * a seqid key and writes it as SEQID.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.google.gson.annotations.SerializedName;

public class SeqidInfo extends BaseDataModel {

	@SerializedName(value = "SEQID", alternate = "seqid")
	String SEQID;

	String memo;

	public String getSeqID() {
		return SEQID;
	}

	public void setSeqID(String SEQID) {
		this.SEQID = SEQID;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
