package util.natives.text;

/** Loop state of NativeBuffer's string step: a lock and two counters, fields only. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
