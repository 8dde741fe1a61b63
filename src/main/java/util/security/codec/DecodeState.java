package util.security.codec;

/** Loop state of a string loop that reads a table backwards: lock, position, count and two chars, fields only. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int position;
    public static int count;
    public static char current;
    public static char previous;
}
