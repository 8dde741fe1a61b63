package util.common.text;

/** Loop state of NavigationConfig's pairwise string loop (the names are the tree's), fields only. */
public final class DecodeState {
    public static final Object addTextChangedListener = new Object();
    public static int getMessage;
    public static char D1Core;
    public static char setText;
    public static int onError;
    public static int firstColumn;
    public static int D1CWipeable;
    public static int secondColumn;
}
