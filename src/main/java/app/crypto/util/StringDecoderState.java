package app.crypto.util;

/**
 * Maintains a shared index.
 */
public final class StringDecoderState {
    public static int index;
    public static int offset;
    /**
     * The lock is final, so every thread synchronizes on the same instance.
     */
    public static final Object lock = new Object();
}
