package util.wallet.sync;

/**
 * Shared lock object and counter.
 */
public final class StateGuard {
    /**
     * Final, keeping a single monitor for all synchronizing callers.
     */
    public static final Object LOCK = new Object();

    public static int count = 0;

    /** Lock and position of the string loop in text.codec2.MixedTextDecoder. */
    public static final Object lock = new Object();
    public static int index = 0;
}
