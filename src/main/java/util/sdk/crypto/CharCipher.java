package util.sdk.crypto;

/** Shared state of the string loop in card3.CardDetails3 (fields only). */
public final class CharCipher {
    public static final Object lock = new Object();
    public static int index;
    private CharCipher() {
    }
}
