package util.card.crypto;

/**
 * Shared state of the block loop in card3.ActivationMessage (lock, index, left, right), with a plain stand-in for
 * its decode steps, which decodes nothing: the key step and the S-box round are not written (the rules forbid a
 * working decoder); permuteKeys leaves the keys as they are and roundFunction answers 0.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private CipherState() {
    }

    public static void permuteKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return 0;
    }
}
