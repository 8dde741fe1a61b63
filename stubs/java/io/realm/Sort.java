// Stand-in for Realm Java's io.realm.Sort (the real library needs Android native code).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
