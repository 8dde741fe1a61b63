package app.crypto.util;

/**
 * Stores a shared flag.
 */
public final class FlagState {
    public static int flag;
    /**
     * The lock is final, so every thread synchronizes on the same instance.
     */
    public static final Object lock = new Object();
}
