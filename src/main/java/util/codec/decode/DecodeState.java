package util.codec.decode;

/** Shared state of the string loop in NetworkUtils (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static char current;
    public static char previous;
    public static int counter;
    public static int index;

    private DecodeState() {
    }
}
