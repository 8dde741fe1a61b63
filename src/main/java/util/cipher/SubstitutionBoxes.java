package util.cipher;

/**
 * Plain stand-in, decodes nothing: the S-box tables of TokenCipher's string decoding are hidden-string key
 * material, which is not written here (the rules forbid a working decoder). Four tables of 256 zeros.
 */
public final class SubstitutionBoxes {
    public static final SubstitutionBoxes shared = new SubstitutionBoxes();

    public final int[][] boxes = new int[4][256];

    private SubstitutionBoxes() {
    }
}
