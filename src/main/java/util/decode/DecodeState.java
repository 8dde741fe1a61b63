package util.decode;

/** Loop state of StringDecryptor's string decoding: its lock and counters (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static char previous;
    public static int count;

    private DecodeState() {
    }
}
