package util.card.crypto;

/**
 * Plain stand-in: the loop state of card3.CardSettingsBundle's string loop, and a prepare step that decodes
 * nothing. The real prepare step stands nowhere in the tree; this one hands back four blank header chars and one
 * blank char per input char, so every hidden string comes out blank.
 */
public final class XorStringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    private XorStringCipher() {
    }

    public static char[] prepare(long key, char[] input, int seed) {
        return new char[4 + (input == null ? 0 : input.length)];
    }
}
