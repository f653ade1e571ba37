/*
 * Stores a line record in Realm, keyed by lineid through @PrimaryKey, so two stored objects cannot
 * share a lineid; linename is plain text.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ScanCarLineInfo extends RealmObject implements Serializable {

	@PrimaryKey
	String lineid;

	String linename;

	public String getLineid() {
		return lineid;
	}

	public void setLineid(String lineid) {
		this.lineid = lineid;
	}

	public String getLinename() {
		return linename;
	}

	public void setLinename(String linename) {
		this.linename = linename;
	}

}
