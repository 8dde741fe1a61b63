package util.codec2;

/** Bit helpers for combining hash codes. */
public final class Bits {
    private Bits() {
    }

    /** The value rotated left by the given number of bits, so that combined hashes don't cancel out. */
    public static int mix(int value, int bits) {
        return Integer.rotateLeft(value, bits);
    }
}
