package util.wallet.strings;

/** Loop state of PayServiceConnection's string decoding (fields only). */
public final class StringDecoderState {
    public static final Object lockObj = new Object();
    public static int encrsize;
    public static int encrIndex;
}
