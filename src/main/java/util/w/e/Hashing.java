package util.w.e;

/** Spreads the bits of a hash code, so that hash tables probed with a mask see the high bits too. */
final class Hashing {
    private Hashing() {
    }

    static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
