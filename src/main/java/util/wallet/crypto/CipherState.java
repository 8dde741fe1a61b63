package util.wallet.crypto;

/** Loop state of GooglePayProvisioner's string decoding (fields only). */
public final class CipherState {
    public static final Object LOCK = new Object();
    public static int key;
    public static int index;
}
