// Stand-in for Realm Java's io.realm.RealmAsyncTask: handle of a transaction run by the in-memory Realm.
package io.realm;

import java.util.concurrent.Future;

public class RealmAsyncTask {
    private final Future<?> mFuture;

    RealmAsyncTask(Future<?> future) {
        mFuture = future;
    }

    public void cancel() {
        mFuture.cancel(false);
    }

    public boolean isCancelled() {
        return mFuture.isCancelled();
    }
}
