/*
 * An area record stored by Realm and keyed by areaid. It is also Serializable.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SiteAreaInfo extends RealmObject implements Serializable
{
	/**
	 * As the Realm primary key, areaid must be unique among stored SiteAreaInfo objects.
	 */
	@PrimaryKey
	String areaid;
	String areaname;

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
}
