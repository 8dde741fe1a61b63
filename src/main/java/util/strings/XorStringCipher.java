package util.strings;

/**
 * Plain stand-in: the loop state of card2.CardRequest's XOR string loop, and its expand step, which decodes
 * nothing. The real step stands nowhere in the tree; this one hands back four blank header chars and one blank
 * char per input char, so every hidden string comes out blank.
 */
public final class XorStringCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static int position;

    private XorStringCipher() {
    }

    public static char[] expand(long key, char[] input, int length) {
        return new char[4 + (input == null ? 0 : input.length)];
    }
}
