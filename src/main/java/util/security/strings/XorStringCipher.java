package util.security.strings;

/** Loop state of CertificatePinner2's xor string loop: a lock, an index and the key, fields only. */
public final class XorStringCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static long key;
}
