package util.card.cipher;

/**
 * Plain stand-in: the loop state of card.activation.WalletCardRequest's string loop (under the names that loop
 * uses), and its prepare step, D1CCallback, which decodes nothing. The real step stands nowhere in the tree; this
 * one hands back four blank header chars and one blank char per input char, so every hidden string comes out blank.
 */
public final class XorStringCipher {
    public static final Object D1CErrorCode = new Object();
    public static int D1CWipeable;
    public static int getMessage;

    private XorStringCipher() {
    }

    public static char[] D1CCallback(long key, char[] input, int offset) {
        return new char[4 + (input == null ? 0 : input.length)];
    }
}
