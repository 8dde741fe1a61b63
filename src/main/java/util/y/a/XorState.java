package util.y.a;

/** Shared state of the string loop in text2.ByteField (fields only). */
public final class XorState {
    public static final Object lock = new Object();
    public static int multiplier;
    public static int index;

    private XorState() {
    }
}
