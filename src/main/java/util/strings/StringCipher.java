package util.strings;

/** Shared state of a string loop in card2.CardRequest (fields only). */
public final class StringCipher {
    public static final Object LOCK = new Object();
    public static int index;
    private StringCipher() {
    }
}
