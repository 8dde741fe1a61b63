package util.crypto.core;

/** Loop state of SecureKeys.Descriptor's xor string loop: a lock, the key and an index, fields only. */
public final class ConfigHolder {
    public static final Object D1CErrorCodeException = new Object();
    public static int getMessage;
    public static int valueOf;
}
