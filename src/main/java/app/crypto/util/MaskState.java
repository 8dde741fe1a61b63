/*
 * Keeps three mutable static int fields beside one final lock object.
 */
package app.crypto.util;

/**
 * Holds shared mask values.
 */
public final class MaskState {
    public static int mask;
    public static int shift;
    public static int seed;
    public static final Object lock = new Object();
}
