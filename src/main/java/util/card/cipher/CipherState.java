package util.card.cipher;

/**
 * Shared state of the block loops in card.activation.ActivationRequest and card.format.CardInfoParser (lock, index,
 * left, right), with a plain stand-in for their decode steps, which decodes nothing: the key steps and the S-box
 * round are not written (the rules forbid a working decoder); permute and transformKeys leave the keys as they are
 * and roundFunction answers 0.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private CipherState() {
    }

    public static void permute(int[] keys) {
    }

    public static void transformKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return 0;
    }
}
