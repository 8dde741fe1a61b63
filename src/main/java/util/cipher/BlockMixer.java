package util.cipher;

public final class BlockMixer {

    /**
     * Mixes two four-char key arrays in place at the slot {@code (i + 3) % 4}.
     *
     * @param k1 first array
     * @param k2 second array
     * @param i  mix index
     */
    public static void mix(char[] k1, char[] k2, int i) {
        // i must be non-negative, since Java's remainder keeps the sign and would give a negative
        // index.
        int s = k1[i % 4] * 32718;
        char t = k2[(i + 2) % 4];
        char e = (char) ((s + t) % 65535);
        int d = (i + 3) % 4;
        k2[d] = (char) ((k1[d] * 32718 + t) / 65535);
        // Set last, because the k2 update above still reads the old k1[d].
        k1[d] = e;
    }
}
