package util.sdk.cipher;

/** Shared state of the XOR string loop in card3.CardLoader (fields only). */
public final class ConfigHolder {
    public static final Object LOCK = new Object();
    public static int key;
    public static int index;
    private ConfigHolder() {
    }
}
