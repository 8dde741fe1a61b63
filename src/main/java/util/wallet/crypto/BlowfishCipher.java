package util.wallet.crypto;

/**
 * Loop state of the wallet listeners' string decoding, with a plain stand-in for its missing key and
 * round steps that decodes nothing: mixKeys and expandKey leave the keys as they are, roundFunction and
 * feistel give 0.
 */
public final class BlowfishCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void mixKeys(int[] keys) {
    }

    public static int roundFunction(int half) {
        return 0;
    }

    public static void expandKey(int[] keys) {
    }

    public static int feistel(int half) {
        return 0;
    }
}
