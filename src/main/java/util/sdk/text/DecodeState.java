package util.sdk.text;

/** Shared state of the string loop in card3.CardRequest (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static char current;
    public static char previous;
    public static int index;
    public static int position;
    private DecodeState() {
    }
}
