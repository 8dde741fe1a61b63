package util.sdk.cipher;

/**
 * Plain stand-in: the loop state of card3.CardBatch's string loop, and its xor step, which decodes nothing. The
 * real step stands nowhere in the tree; this one hands back four blank header chars and one blank char per input
 * char, so every hidden string comes out blank.
 */
public final class CharArraysStringDecoder {
    public static final Object LOCK = new Object();
    public static int index;
    public static int step;

    private CharArraysStringDecoder() {
    }

    public static char[] xor(long key, char[] input, int wipe) {
        return new char[4 + (input == null ? 0 : input.length)];
    }
}
