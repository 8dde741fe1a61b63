package util.cipher;

/** Shared state of the string loop in card3.ExpiryText (fields only). */
public final class CharShifter {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;

    private CharShifter() {
    }
}
