// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the in-memory stand-in makes no
// proxy subclasses, so no model instance implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
