/*
 * Stores a site record in Realm, keyed by site through @PrimaryKey, so two stored objects cannot
 * share a site; siteName is plain text.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ScanSiteInfo extends RealmObject implements Serializable {

	@PrimaryKey
	String site;

	String siteName;

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

}
