package util.card.decode;

/** Shared state of the string loop in card.activation.WalletCardLoader (fields only, under the names that loop uses). */
public final class DecodeState {
    public static final Object getVersionInfo = new Object();
    public static char D1Core;
    public static char getVersion;
    public static int D1CWipeable;
    public static int getMessage;
    private DecodeState() {
    }
}
