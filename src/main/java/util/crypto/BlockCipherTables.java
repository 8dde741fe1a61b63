package util.crypto;

/**
 * Plain stand-in that decodes nothing: the key schedule and round function (and their tables) of a
 * hidden-string decode of the card SDK's result callbacks, which stand nowhere. scheduleKeys leaves the keys as
 * they are and mix answers 0, as tables of zeros would. The other members are the loop's plain state.
 */
public final class BlockCipherTables {
    public static final Object lock = new Object();
    public static int roundCountB;
    public static int roundCountE;
    public static int rightHalf;

    private BlockCipherTables() {
    }

    /** Does nothing. */
    public static void scheduleKeys(int[] keys) {
    }

    /** Always 0. */
    public static int mix(int half) {
        return 0;
    }
}
