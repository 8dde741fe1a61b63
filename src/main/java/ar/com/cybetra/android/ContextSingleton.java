package ar.com.cybetra.android;

import android.content.Context;

/**
 * Holds the application's base context, set once by BPBaseApplication.attachBaseContext, for
 * classes that have no context of their own (Logger, the token services).
 */
public class ContextSingleton {

    private static ContextSingleton instance;

    private Context context;

    private ContextSingleton() {
    }

    public static synchronized ContextSingleton getInstance() {
        if (instance == null) {
            instance = new ContextSingleton();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
