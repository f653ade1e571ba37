// Stand-in for Realm's RealmObject: base class of stored models; holds no fields (Gson reads the subclasses).
package io.realm;

/**
 * Empty here, unlike Realm's RealmObject, which adds isValid, deleteFromRealm and listener
 * methods.
 */
public abstract class RealmObject implements RealmModel {
}
