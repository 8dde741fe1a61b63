package util.security.codec;

/** Loop state of PinningTrustManager's keyed string loop: a lock, an index and the next char, fields only. */
public final class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char nextValue;
}
