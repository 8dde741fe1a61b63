package util.card.decoding;

/** Plain loop state (fields only) that TextConstants' string loop uses; it holds no table and decodes nothing. */
public final class DecodeGlobals {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
}
