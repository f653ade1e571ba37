// Stand-in for Realm's @PrimaryKey: the field by which copyToRealmOrUpdate replaces a stored object.
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
