/*
 * Holds a shared cached thread pool and a main-looper Handler, and wraps D1Task callbacks in
 * CallbackWrapper so their results are posted to the main thread.
 */
package util.sdk.core.task;

import android.os.Handler;
import android.os.Looper;

import com.galtador.gemalto.d1.D1Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncCallbacks {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /** Wraps a callback so that its results are delivered on the main thread. */
    public static <T> D1Task.Callback<T> wrapForMainThread(D1Task.Callback<T> callback) {
        // The wrapper is raw-typed; a null callback is accepted, and its results are then dropped.
        return new CallbackWrapper(callback);
    }
}
