package util.card.cipher;

/**
 * Shared state of the block loop in card.format.CardIdHolder (lock, index, left, right), with a plain stand-in for its decode
 * steps, which decodes nothing: the key step and the S-box round are not written (the rules forbid a working
 * decoder); reverseKeys leaves the keys as they are and round answers 0.
 */
public final class FeistelState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private FeistelState() {
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int round(int value) {
        return 0;
    }
}
