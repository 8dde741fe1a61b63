package util.security.core;

/** Shared state of the string loop in keyparams.CipherBlock (fields only). */
public final class ConfigHolder {
    public static final Object lock = new Object();
    public static int multiplier;
    public static int index;

    private ConfigHolder() {
    }
}
