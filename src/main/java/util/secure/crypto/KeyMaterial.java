/*
 * Returns a new array of the requested length, filled from one shared SecureRandom.
 */
package util.secure.crypto;

import java.security.SecureRandom;

/** Fresh random key bytes. */
public final class KeyMaterial {
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyMaterial() {
    }

    /**
     * A negative length throws NegativeArraySizeException, and zero gives an empty array.
     */
    public static byte[] generate(int length) {
        byte[] key = new byte[length];
        RANDOM.nextBytes(key);
        return key;
    }
}
