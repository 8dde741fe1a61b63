package util.internal.sdk.strings;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class DeltaDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static char current;
    public static char previous;
}
