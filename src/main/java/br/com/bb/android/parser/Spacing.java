package br.com.bb.android.parser;

/**
 * Enum of three spacing levels tied to Portuguese words; static helpers match either an enum value
 * or that word, and null gives false.
 */
public enum Spacing {
    SMALL("PEQUENO"),
    NORMAL("MEDIO"),
    LARGE("GRANDE");

    private String mValue;

    Spacing(String value) {
        this.mValue = value;
    }

    public static boolean isSmall(Spacing spacing) {
        return SMALL.equals(spacing);
    }

    /**
     * Matches the description from toString, so isSmall("PEQUENO") is true and isSmall("SMALL") is
     * false.
     */
    public static boolean isSmall(String spacing) {
        return SMALL.toString().equals(spacing);
    }

    public static boolean isNormal(Spacing spacing) {
        return NORMAL.equals(spacing);
    }

    public static boolean isNormal(String spacing) {
        return NORMAL.toString().equals(spacing);
    }

    public static boolean isLarge(String spacing) {
        return LARGE.toString().equals(spacing);
    }

    public static boolean isLarge(Spacing spacing) {
        return LARGE.equals(spacing);
    }

    @Override
    public String toString() {
        return mValue;
    }
}
