// Stand-in for Realm Java's io.realm.RealmModel (the real library needs Android native code).
package io.realm;

public interface RealmModel {
}
