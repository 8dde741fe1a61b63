package util.core.strings;

/** Shared state of the string loops in card2.CardMetadataClient and card3.CardActivator2 (fields only). */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int position;
    private StringCipher() {
    }
}
