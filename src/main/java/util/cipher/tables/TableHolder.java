package util.cipher.tables;

/**
 * Plain stand-in, decodes nothing: the S-box tables that CipherState.transform reads are hidden-string key
 * material, which is not written here (the rules forbid a working decoder). Four tables of 256 zeros.
 */
public final class TableHolder {
    public static final TableHolder instance = new TableHolder();

    public final int[][] sboxes = new int[4][256];

    private TableHolder() {
    }
}
