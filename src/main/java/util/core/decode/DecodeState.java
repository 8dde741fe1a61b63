package util.core.decode;

/** Shared state of the string loop in card.CardUri (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static char current;
    public static char previous;
    public static int count;
    public static int pos;
    private DecodeState() {
    }
}
