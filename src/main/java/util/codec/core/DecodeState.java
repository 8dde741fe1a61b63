package util.codec.core;

/** Shared state of the string loop in RsaKeys (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static char current;
    public static char previous;
    public static int counter;
    public static int position;

    private DecodeState() {
    }
}
