package util.wallet.sync;

/**
 * Shared lock object and two counters.
 */
public final class CounterGuard {
    /**
     * Final, so all callers synchronize on one shared monitor.
     */
    public static final Object LOCK = new Object();

    public static int count = 0;
    public static int offset = 0;
}
