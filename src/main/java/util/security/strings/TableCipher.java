package util.security.strings;

/** Loop state of CertificatePinner2's table string loop: a lock and an index, fields only. */
public final class TableCipher {
    public static final Object LOCK = new Object();
    public static int index;
}
