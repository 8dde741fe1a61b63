package util.wallet.strings;

/** Loop state of DeviceInfoCallback's string decoding (fields only). */
public final class CipherState {
    public static final Object lockObj = new Object();
    public static int encrKeye;
    public static int encrIndex;
}
