package util.cipher;

public final class BlockCipher {

    /**
     * Reverses 16 TEA-style rounds on the two 16-bit halves of the block, in place.
     */
    public static void decipherBlock(char[] block, char k1, char k2, char k3, char k4) {
        char s1 = 58224;
        char s2 = 40503;
        // Block needs at least two elements; the char casts wrap every sum to 16 bits.
        for (int i = 0; i < 16; i++) {
            char v1 = block[1];
            char v0 = block[0];
            char v12 = (char) (v1 - ((v0 + s1) ^ ((v0 << 4) + k3) ^ ((v0 >>> 5) + k4)));
            block[1] = v12;
            // Uses the already restored block[1], so the two updates cannot swap order.
            char v01 = (char) (v0 - ((v12 + s1) ^ ((v12 << 4) + k1) ^ ((v12 >>> 5) + k2)));
            block[0] = v01;
            s1 -= s2;
        }
    }
}
