/*
 * Stores one scan rule in Realm as a type, memo, status, length, truncFlag and headStr, with plain
 * getters and setters and no null handling. Unlike the site, line, salesman and stay classes
 * beside it, it has no @PrimaryKey field, so stored rules are not told apart by any key.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;

import java.io.Serializable;

public class ScanRuleInfo extends RealmObject implements Serializable {

	int type;
	String memo;
	int status;
	int length;
	int truncFlag;
	String headStr;
	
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
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public int getTruncFlag() {
		return truncFlag;
	}
	public void setTruncFlag(int truncFlag) {
		this.truncFlag = truncFlag;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getHeadStr() {
		return headStr;
	}
	public void setHeadStr(String headStr) {
		this.headStr = headStr;
	}
	
}
