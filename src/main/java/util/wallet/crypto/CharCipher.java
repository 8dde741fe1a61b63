package util.wallet.crypto;

/** Loop state of TokenSyncListener's string decoding (fields only). */
public final class CharCipher {
    public static final Object lock = new Object();
    public static int index;
}
