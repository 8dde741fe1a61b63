package util.secure.codec;

/** Shared state of the string loop in SecureFiles (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static char currentChar;
    public static char previousChar;
    public static int position;
    public static int count;

    private DecodeState() {
    }
}
