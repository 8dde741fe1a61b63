package util.crypto;

/** Shared state of the string loop in tpc.callback.TpcCallbackAdapter (fields only). */
public final class SimplePayState {
    public static final Object lock = new Object();
    public static int cursor;

    private SimplePayState() {
    }
}
