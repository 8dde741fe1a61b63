// Stand-in for Realm Java's io.realm.RealmObject: base of the stored models of the in-memory Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
