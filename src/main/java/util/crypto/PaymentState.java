package util.crypto;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class PaymentState {
    public static final Object lock = new Object();
    public static int index;
    public static char firstChar;
    public static char secondChar;
    public static int firstRow;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;
    public static int stateB;
    public static char pairA;
    public static char pairB;
    public static int stateD;
    public static int stateE;
    public static int stateF;
    public static int stateH;
}
