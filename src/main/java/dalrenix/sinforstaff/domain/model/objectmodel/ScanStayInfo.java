/*
 * Stores a record in Realm that is keyed by id through @PrimaryKey, so no two stored objects share
 * an id. It also holds mainName, name and mainType as plain strings. The getters return the raw
 * fields with no null handling.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ScanStayInfo extends RealmObject implements Serializable {

	@PrimaryKey
	String id;
	
	String mainName;

	String name;
	
	String mainType;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMainName() {
		return mainName;
	}

	public void setMainName(String mainName) {
		this.mainName = mainName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}
}
