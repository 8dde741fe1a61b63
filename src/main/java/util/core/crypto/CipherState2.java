package util.core.crypto;

/** Shared state of the string loop in http.HttpTransport (fields only). */
public final class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char nextChar;
    private CipherState2() {
    }
}
