package util.support.cipher;

/** Shared state of SecureLogger's string loop (fields only). */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int position;

    private StringCipher() {
    }
}
