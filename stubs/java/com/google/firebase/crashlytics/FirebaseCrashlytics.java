// Stand-in for Firebase Crashlytics (Google's Maven serves it, Maven Central does not): only the
// member the app calls; recorded exceptions are kept in memory instead of being reported.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) {
            recorded.add(throwable);
        }
    }
}
