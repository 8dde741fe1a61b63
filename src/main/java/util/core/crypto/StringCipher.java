package util.core.crypto;

/** Shared state of the string loop in card2.CardListRequest (fields only). */
public final class StringCipher {
    public static final Object LOCK = new Object();
    public static int index;
    private StringCipher() {
    }
}
