package util.card.text;

/** String checks of the card SDK. */
public final class Strings {
    private Strings() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
