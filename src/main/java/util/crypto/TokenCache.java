package util.crypto;

/** Plain loop state (fields only) of a string loop of the card SDK's result callbacks; it decodes nothing. */
public final class TokenCache {
    public static final Object lock = new Object();
    public static int cacheCount;
}
