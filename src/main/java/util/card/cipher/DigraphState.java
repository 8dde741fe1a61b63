package util.card.cipher;

/** Shared state of the digraph loop in card.format.CardLimitQuery (fields only). */
public final class DigraphState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    private DigraphState() {
    }
}
