/*
 * Keeps five int and two char public static fields, all mutable, beside one final lock object.
 */
package app.crypto.util;

/**
 * Shared static counters.
 */
public final class SharedCounters {
    public static int position;
    public static char keyChar;
    public static int offset;
    public static char seedChar;
    public static int length;
    public static int index;
    public static int step;
    public static final Object lock = new Object();
}
