package util.crypto.strings;

/** Loop state of KeyStoreCrypter's table string loop: a lock, a length and an index, fields only. */
public final class DecodeGlobals {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
