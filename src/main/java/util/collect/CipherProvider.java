package util.collect;

import android.content.Context;

import util.security.engine.EngineFactory;

/**
 * Cipher provider.
 */
public final class CipherProvider {

    /**
     * Get cipher engine instance.
     *
     * @param context Android context.
     * @return cipher engine.
     */
    public static synchronized CryptoEngine getInstance(
            final Context context) {
        // Synchronized on the class, so only one thread at a time asks EngineFactory for an
        // engine.
        return EngineFactory.getEngine(context);
    }
}
