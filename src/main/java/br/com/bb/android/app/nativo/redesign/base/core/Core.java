package br.com.bb.android.app.nativo.redesign.base.core;

import android.content.Context;

import ar.com.cybetra.android.ContextSingleton;

/**
 * Gives view models and repositories that are built without a context the application's context.
 * It is the one that BPBaseApplication stores in ContextSingleton when the process starts.
 */
public class Core {

    private static Core instance;

    public Context context;

    private Core() {
    }

    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        if (instance.context == null) {
            instance.context = ContextSingleton.getInstance().getContext();
        }
        return instance;
    }
}
