package util.core.strings;

/** Shared state of the XOR string loop in card2.CardMetadataClient (fields only). */
public final class ConfigHolder {
    public static final Object lock = new Object();
    public static int key;
    public static int position;
    private ConfigHolder() {
    }
}
