package util.y.a;

/**
 * Shared state of the string loops in card4.CardDigitizer (index a) and card3.CardRequest2 (index), fields only,
 * under the names those loops use.
 */
public final class CipherState2 {
    public static final Object getErrorCodeTrace = new Object();
    public static char getRawMessage;
    public static int a;
    public static int index;

    private CipherState2() {
    }
}
