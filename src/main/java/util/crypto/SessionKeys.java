package util.crypto;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class SessionKeys {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
}
