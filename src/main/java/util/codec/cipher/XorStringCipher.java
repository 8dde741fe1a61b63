package util.codec.cipher;

/**
 * Shared state of the string loop in codec2.StringCodec (lock, index, position), with a plain stand-in for its
 * decode step, which decodes nothing: prepare is not written (the rules forbid a working decoder); it hands back
 * four blank header chars and one blank char per input char.
 */
public final class XorStringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int position;

    private XorStringCipher() {
    }

    public static char[] prepare(long key, char[] input, int offset) {
        return new char[4 + (input != null ? input.length : 0)];
    }
}
