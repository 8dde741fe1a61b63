package app.crypto.util;

/**
 * Holds a shared lock state.
 */
public final class LockState {
    public static int state;
    /**
     * The lock is final, so every thread synchronizes on the same instance.
     */
    public static final Object lock = new Object();
}
