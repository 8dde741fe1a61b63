/*
 * Enum of five size levels, each tied to the Portuguese word the JSON uses, which toString
 * returns. Static helpers test a value either as an enum or as that word.
 */
package br.com.bb.android.parser;

public enum Size {
    VERY_SMALL("MUITO_PEQUENO"),
    SMALL("PEQUENO"),
    NORMAL("MEDIO"),
    LARGE("GRANDE"),
    VERY_LARGE("MUITO_GRANDE");

    private String mDescription;

    /**
     * The description is what toString returns and what every String helper compares against.
     */
    private Size(String description) {
        mDescription = description;
    }

    /**
     * Calling equals on the constant makes a null argument return false instead of throwing.
     */
    public static boolean isVerySmall(Size size) {
        return VERY_SMALL.equals(size);
    }

    /**
     * Compares with the description, not the enum name: isVerySmall("MUITO_PEQUENO") is true,
     * while isVerySmall("VERY_SMALL") is false.
     */
    public static boolean isVerySmall(String description) {
        return VERY_SMALL.toString().equals(description);
    }

    public static boolean isSmall(Size size) {
        return SMALL.equals(size);
    }

    public static boolean isSmall(String description) {
        return SMALL.toString().equals(description);
    }

    public static boolean isNomal(Size size) {
        return NORMAL.equals(size);
    }

    public static boolean isNomal(String description) {
        return NORMAL.toString().equals(description);
    }

    public static boolean isLarge(Size size) {
        return LARGE.equals(size);
    }

    public static boolean isLarge(String description) {
        return LARGE.toString().equals(description);
    }

    public static boolean isVeryLarge(Size size) {
        return VERY_LARGE.equals(size);
    }

    public static boolean isVeryLarge(String description) {
        return VERY_LARGE.toString().equals(description);
    }

    /**
     * Returns the JSON word instead of the constant name, so name() and toString() differ.
     */
    @Override
    public String toString() {
        return mDescription;
    }
}
