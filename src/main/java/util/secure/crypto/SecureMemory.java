/*
 * Overwrites a byte array with zeros in place and ignores a null array.
 */
package util.secure.crypto;

import java.util.Arrays;

/** Clears sensitive bytes in place. */
public final class SecureMemory {
    private SecureMemory() {
    }

    public static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}
