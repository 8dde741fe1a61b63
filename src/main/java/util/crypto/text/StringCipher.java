package util.crypto.text;

/** Shared state of the string loop in crypto.cipher.CipherException (fields only). */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int cursor;

    private StringCipher() {
    }
}
