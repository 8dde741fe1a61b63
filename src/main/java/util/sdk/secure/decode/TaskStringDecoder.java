package util.sdk.secure.decode;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class TaskStringDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
}
