package util.crypto;

/** Shared position and character state of the string loop in ContactlessSetupItem (fields only). */
public final class CipherKeys {
    public static final Object lock = new Object();
    public static char keyA;
    public static int keyD;
    public static int keyE;

    private CipherKeys() {
    }
}
