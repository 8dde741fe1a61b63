package util.cipher;

import java.security.SecureRandom;

/** The random source of RsaCipherHelper's padding: one shared SecureRandom. */
final class RandomSource {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomSource() {
    }

    static Object get() {
        return RANDOM;
    }
}
