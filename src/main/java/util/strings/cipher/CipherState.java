package util.strings.cipher;

/** Shared state of the string loop in ObjectList (fields only). */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static long key;

    private CipherState() {
    }
}
