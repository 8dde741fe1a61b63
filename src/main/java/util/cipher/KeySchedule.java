package util.cipher;

/**
 * Plain stand-in, decodes nothing: the key-schedule step of TokenCipher's string decoding is not written (the
 * rules forbid a working decoder); reverse leaves the keys as they are.
 */
public final class KeySchedule {
    private KeySchedule() {
    }

    public static void reverse(int[] keys) {
    }
}
