/*
 * Stores a named network address as a Realm record keyed by url, with an int isdef beside it. Each
 * public getter and setter delegates to the matching realmGet$ or realmSet$ accessor, which here
 * reads or writes the field directly.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 内容摘要：网络地址信息
 */

public class NetWorkInfo  extends RealmObject implements Serializable {

    /**
     * As the Realm primary key, url identifies each stored record, so two persisted records cannot
     * share one url.
     */
    @PrimaryKey
    String url;
    String name;
    int isdef;

    public NetWorkInfo() {
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getIsdef() {
        return realmGet$isdef();
    }

    public void setIsdef(int isdef) {
        realmSet$isdef(isdef);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public int realmGet$isdef() {
        return isdef;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$isdef(int isdef) {
        this.isdef = isdef;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }
}
