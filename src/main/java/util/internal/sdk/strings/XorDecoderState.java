package util.internal.sdk.strings;

/**
 * Plain stand-in: the loop state of D1Task's string loop, and a prepare step that decodes nothing.
 * The real prepare step stands nowhere in the tree; this one hands back four blank header chars
 * and one blank char per input char, so every hidden string comes out blank.
 */
public final class XorDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    private XorDecoderState() {
    }

    public static char[] prepare(long key, char[] input, int offset) {
        return new char[4 + (input == null ? 0 : input.length)];
    }
}
