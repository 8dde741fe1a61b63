package app.crypto.util;

/**
 * Transposes character array based on given bitmap and target bit value.
 */
public final class BitPermutation {
    public static int count;
    public static int index;
    public static final Object lock = new Object();

    /**
     * Transposes given character array based on given bitmap and target
     * bit value.
     *
     * @param bitMap       given bitmap.
     * @param characters   given character array.
     * @param targetParity given target bit value.
     * @return transposed character array.
     */
    public static char[] permuteChars(final long bitMap, final char[] characters,
            final int targetParity) {
        final int length = characters.length;
        final char[] result = new char[length];
        // Within each group the input order is kept. Example: length 6, parity 1, bitMap 1 gives
        // input indices 0,3,4,5,1,2. High fills after i=2, so the rest go low. For length 4 or
        // less the output equals the input.
        int low = 0;
        int high = 4;
        for (int i = 0; i < characters.length; i++) {
            // Matching bits fill the first four slots, the others follow them.
            if ((bitMap >>> i & 1L) == targetParity && low < 4 || high >= length) {
                result[low] = characters[i];
                low++;
            } else {
                result[high] = characters[i];
                high++;
            }
        }
        return result;
    }
}
