package util.text.cipher;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char value;
}
