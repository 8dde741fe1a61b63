package util.y.a;

/**
 * Shared state of the block loop in text2.MessageReader (lock, index, left, right), with a plain stand-in for its
 * decode steps, which decodes nothing: the key step and the round are not written (the rules forbid a working
 * decoder); prepare leaves the keys as they are and round answers 0.
 */
public final class FeistelState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private FeistelState() {
    }

    public static void prepare(int[] keys) {
    }

    public static int round(int value) {
        return 0;
    }
}
