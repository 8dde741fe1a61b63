// Stand-in for Realm Java's io.realm.Realm (the real library loads Android-only native code, which
// cannot run on the JVM under Robolectric). Objects live in memory, one store per configuration
// file name; each committed write marks the configuration's file as modified.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private final RealmConfiguration mConfiguration;
    private boolean mClosed;

    private Realm(RealmConfiguration configuration) {
        mConfiguration = configuration;
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required.");
            }
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance, whereas Realm hands back a cached, reference-counted
        // instance per thread and configuration.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return mConfiguration;
    }

    public String getPath() {
        return mConfiguration.getPath();
    }

    private Map<Class<?>, List<Object>> store() {
        synchronized (STORES) {
            Map<Class<?>, List<Object>> store = STORES.get(mConfiguration.getPath());
            if (store == null) {
                store = new LinkedHashMap<>();
                STORES.put(mConfiguration.getPath(), store);
            }
            return store;
        }
    }

    public boolean isEmpty() {
        synchronized (STORES) {
            for (List<Object> objects : store().values()) {
                if (!objects.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        // This only sets the flag and no method here checks it, while Realm throws
        // IllegalStateException on most calls to a closed instance.
        mClosed = true;
    }

    /**
     * No write transaction is required here, and an object with a repeated primary key is stored
     * again, whereas Realm throws in both cases.
     */
    public void insert(RealmModel object) {
        synchronized (STORES) {
            add(object);
        }
        markWritten();
    }

    public void insert(Collection<? extends RealmModel> objects) {
        synchronized (STORES) {
            for (RealmModel object : objects) {
                add(object);
            }
        }
        markWritten();
    }

    /** Stores the object and, as their own entries, the model objects it holds. */
    private void add(Object object) {
        if (object == null) {
            return;
        }
        Map<Class<?>, List<Object>> store = store();
        List<Object> objects = store.get(object.getClass());
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(object.getClass(), objects);
        }
        objects.add(object);
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value instanceof RealmModel) {
                        add(value);
                    } else if (value instanceof Collection) {
                        for (Object item : (Collection<?>) value) {
                            if (item instanceof RealmModel) {
                                add(item);
                            }
                        }
                    }
                } catch (IllegalAccessException | RuntimeException ignored) {
                    // fields that can't be read hold no stored objects
                }
            }
        }
    }

    public void deleteAll() {
        synchronized (STORES) {
            store().clear();
        }
        markWritten();
    }

    /**
     * The matches are copied at call time, so later writes never reach this query, unlike Realm's
     * live queries.
     */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        synchronized (STORES) {
            List<Object> stored = store().get(clazz);
            if (stored != null) {
                for (Object o : stored) {
                    objects.add(clazz.cast(o));
                }
            }
        }
        return new RealmQuery<>(objects);
    }

    private void markWritten() {
        File file = new File(mConfiguration.getPath());
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            file.setLastModified(System.currentTimeMillis());
        } catch (IOException ignored) {
            // the store itself is in memory; only the modification mark is lost
        }
    }

    public void executeTransaction(Transaction transaction) {
        // There is no begin, commit or rollback here, so writes made before an exception stay,
        // whereas Realm cancels the whole transaction.
        transaction.execute(this);
    }

    /** Runs the transaction on a background thread; the callbacks run on the main thread. */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
                                                 final Transaction.OnSuccess onSuccess,
                                                 final Transaction.OnError onError) {
        // The callbacks go to the main looper here, while Realm posts them to the looper of the
        // calling thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final RealmConfiguration configuration = mConfiguration;
        return new RealmAsyncTask(WRITER.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    transaction.execute(new Realm(configuration));
                    if (onSuccess != null) {
                        handler.post(onSuccess::onSuccess);
                    }
                } catch (final Throwable e) {
                    if (onError != null) {
                        handler.post(() -> onError.onError(e));
                    }
                }
            }
        }));
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
