package util.security.strings;

/**
 * Loop state of CertificatePinner2's char string loop (lock, index, position), with a plain stand-in for its
 * decode step, which decodes nothing: prepare is not written (the rules forbid a working decoder); it hands back
 * four blank header chars and one blank char per input char.
 */
public final class CharCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static int position;

    private CharCipher() {
    }

    public static char[] prepare(long key, char[] input, int offset) {
        return new char[4 + (input != null ? input.length : 0)];
    }
}
