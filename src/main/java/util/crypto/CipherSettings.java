package util.crypto;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class CipherSettings {
    public static final Object lock = new Object();
    public static int settingB;
    public static int position;
    public static char currentChar;
    public static char previousChar;
}
