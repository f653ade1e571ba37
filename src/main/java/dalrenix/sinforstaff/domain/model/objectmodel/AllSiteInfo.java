/*
 * Realm record pairing a site id, its primary key, with a site name, accessed only through plain
 * getters and setters.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AllSiteInfo extends RealmObject implements Serializable {
    /**
     * Realm keeps one record per siteid value.
     */
    @PrimaryKey
    String siteid;
    String sitename;

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }
}
