package app.crypto.util;

/**
 * Maintains a shared counter.
 */
public final class CounterState {
    public static int counter;
    /**
     * The lock is final, so every thread synchronizes on the same instance.
     */
    public static final Object lock = new Object();
}
