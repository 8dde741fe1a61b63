package util.core.decoder;

/** Shared state of the string loop in StringTable (fields only). */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private StringDecoderState() {
    }
}
