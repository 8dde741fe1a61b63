package util.wallet.sync;

/**
 * Shared lock object and counter.
 */
public final class SyncGuard {
    /**
     * Final, so every user locks the same single monitor object.
     */
    public static final Object LOCK = new Object();

    public static int counter = 0;
}
