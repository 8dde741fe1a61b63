package util.sdk.decode;

/** Shared state of the string loop in OperationId (fields only). */
public final class DecodeState {
    public static final Object lock = new Object();
    public static char currentChar;
    public static char previousChar;
    public static int position;
    public static int sourceIndex;

    private DecodeState() {
    }
}
