package util.codec2;

import org.bouncycastle.util.Arrays;

/** Byte array helpers of the card SDK, handed on to BouncyCastle's Arrays. */
public final class ByteOps {
    private ByteOps() {
    }

    /** A copy of the array (null stays null). */
    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    /** A copy of the array (null stays null). */
    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }
}
