package util.crypto;

/**
 * Plain stand-in that decodes nothing: the permute step of a hidden-string decode of the card SDK's result
 * callbacks, which stands nowhere. permute hands back four blank header chars and one blank char per input
 * char, so every string it feeds comes out blank. The other members are the loop's plain state.
 */
public final class BitPermuter {
    public static final Object lock = new Object();
    public static int position;
    public static int permuteCountB;

    private BitPermuter() {
    }

    /** Blank chars only: four header chars and one per input char; key and seed are not used. */
    public static char[] permute(long key, char[] chars, int seed) {
        return new char[4 + (chars == null ? 0 : chars.length)];
    }
}
