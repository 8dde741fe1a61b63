package util.core.common;

/** Loop state of text2.RecordEnumerator's pairwise string loop: a lock, an index, two chars and their cells. */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
