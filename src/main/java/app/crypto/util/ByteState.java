/*
 * Groups mutable public static int, char and byte fields with a final lock object.
 */
package app.crypto.util;

/**
 * Holds shared byte parameters.
 */
public final class ByteState {
    public static int size;
    public static int limit;
    public static char keyChar;
    public static byte keyByte;
    public static char seedChar;
    public static final Object lock = new Object();
}
