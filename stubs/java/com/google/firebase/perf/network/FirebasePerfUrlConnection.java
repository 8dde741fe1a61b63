// Stand-in for Firebase Performance's FirebasePerfUrlConnection: the real one wraps the connection
// to time it for the performance console; with no console, the connection is handed back as is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
