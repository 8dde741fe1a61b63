package util.async;

import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.cipher.tables.CharCipher;

/**
 * Generic threading utilities for the D1C SDK.
 */
public final class ThreadSwitcher {

    private static final String label;
    private static ThreadSwitcher instance;
    public static final ExecutorService singleExecutor;
    public static final ExecutorService cachedExecutor;
    static {
        initKeys();
        char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int length = ExpandableListView.getPackedPositionChild(0L) + 6;
        int offset = AndroidCharacter.getMirror('0') - 48;
        Object[] out = new Object[1];
        decode(key, length, offset, out);
        label = ((String) out[0]).intern();
        singleExecutor = Executors.newSingleThreadExecutor();
        cachedExecutor = Executors.newCachedThreadPool();
    }
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static synchronized ThreadSwitcher getInstance() {
        if (instance != null)
            return instance;
        return instance = new ThreadSwitcher();
    }

    /**
     * Retrieves the main thread handler.
     *
     * @return main thread handler
     */
    public final Handler getMainThreadHandler() {
        return mainHandler;
    }

    /**
     * Retrieves the cached thread pool.
     *
     * @return cached thread pool
     */
    public final ExecutorService getWorkers() {
        return workers;
    }

    /**
     * Posts a runnable to the main thread (if the current thread is not the main thread).
     *
     * @param r runnable to post to the main thread
     */
    public final void postToMain( Runnable r) {
        if ( Looper.getMainLooper().isCurrentThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * Wraps the provided callback in a wrapper that posts all callbacks to the main thread.
     *
     * @param delegate callback to be wrapped
     * @param <T>      result type
     * @return a version of the provided callback that will post the result to the main thread.
     */
    public static <T> D1CCallback<T> mainThreadCallback( final D1CCallback<T> delegate) {
        return new D1CCallback<T>() {
            @Override
            public final void onSuccess( final T result) {
                ThreadSwitcher.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        delegate.onSuccess(result);
                    }
                });
            }

            @Override
            public final void onError( final D1CException e) {
                ThreadSwitcher.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        delegate.onError(e);
                    }
                });
            }
        };
    }

    /**
     * Asynchronously delivers a success to the provided callback.
     *
     * @param callback callback to receive the result
     * @param <T>      result type
     */
    public static <T> void deliverSuccess( final D1CCallback<T> callback,  final T value) {
        cachedExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * Asynchronously delivers an error to the provided callback.
     *
     * @param callback callback to receive the result
     * @param <T>      result type
     */
    public static <T> void deliverError( final D1CCallback<T> callback,  final D1CException e) {
        cachedExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                callback.onError(e);
            }
        });
    }

    // XOR-decodes length chars of keyTable starting at offset into out[0]
    private static void decode(char key, int length, int offset, Object[] out) {
        String s;
        synchronized (CharCipher.lock) {
            char[] chars = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                chars[CharCipher.index] = (char) (keyTable[CharCipher.index + offset]
                        ^ CharCipher.index * keyMask ^ key);
                CharCipher.index++;
            }
            s = new String(chars);
        }
        out[0] = s;
    }

    public static long keyMask;
    public static char[] keyTable;

    static void initKeys() {
        keyMask = 6832386930817860508L;
        keyTable = new char[] {};
    }
}
