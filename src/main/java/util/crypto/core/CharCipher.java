package util.crypto.core;

/** Loop state of SecureKeys' table string loop: a lock and an index, fields only (the names are the tree's). */
public final class CharCipher {
    public static final Object setApplicationContext = new Object();
    public static int getMessage;
}
