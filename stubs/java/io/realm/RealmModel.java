// Stand-in for Realm's RealmModel: marker interface of classes kept by the in-memory Realm stand-in.
package io.realm;

public interface RealmModel {
}
