package app.crypto.util;

/**
 * Manages shared cipher state.
 */
public final class CipherState {
    public static int chunkIndex;
    public static int chunkSize;
    /**
     * The lock is final, so every thread synchronizes on the same instance.
     */
    public static final Object lock = new Object();
}
