/*
 * Holds a mutable static int and char beside a lock.
 */
package app.crypto.util;

/**
 * Shared static state.
 */
public final class SharedState {
    public static int counter;
    public static char marker;
    public static final Object lock = new Object();
}
