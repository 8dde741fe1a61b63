package app.crypto.util;

/**
 * Feistel cipher (algorithm basis).
 */
public final class FeistelCipher {

    /**
     * Runs the Feistel rounds over one block.
     *
     * @param value   left half of the block.
     * @param value2  right half of the block.
     * @param encrypt false to use the subkeys in reverse order.
     * @param rounds  number of rounds.
     * @param s       subkeys.
     * @param sbox    s-box tables.
     * @param result  receives the two output halves.
     */
    public static void cryptBlock(int value, int value2, final boolean encrypt,
            final int rounds, final int[] s, final int[][] sbox,
            final int[] result) {
        // Reverses s in place and puts it back after the rounds, so the caller sees it reversed
        // only during this call.
        if (!encrypt) {
            reverseWords(s);
        }
        int round = 0;
        // s needs at least rounds + 2 entries: one per round plus the last two for output
        // whitening. Example: 16 rounds need 18 subkeys.
        while (round < rounds) {
            final int bitVal = value ^ s[round];
            value = value2 ^ substituteWord(bitVal, sbox);
            round++;
            value2 = bitVal;
        }
        final int bitVal = value ^ s[s.length - 2];
        final int bitVallast = value2 ^ s[s.length - 1];
        if (!encrypt) {
            // restore the original subkey order
            reverseWords(s);
        }
        // The halves are swapped on output: result[0] comes from value2.
        result[0] = bitVallast;
        result[1] = bitVal;
    }

    /**
     * Reverse words in array.
     *
     * @param data given word for reverse.
     */
    private static void reverseWords(final int[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            final int temp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = temp;
        }
    }

    /**
     * substitutes bytes based on given s-box values.
     *
     * @param inData to be substituted.
     * @param sbox   s-box tables.
     * @return substituted bytes.
     */
    private static int substituteWord(final int inData, final int[][] sbox) {
        // inData >>> 24 already lies in 0..255, so only the lower bytes need masking. Each table
        // needs 256 entries.
        int temp = sbox[0][inData >>> 24];
        temp += sbox[1][inData >>> 16 & 0xff];
        temp ^= sbox[2][inData >>> 8 & 0xff];
        temp += sbox[3][inData & 0xff];
        return temp;
    }
}
