/*
 * Lists six text sizes, each with a description string that toString returns. The static checks
 * compare either an enum value or a raw string against those descriptions, so "SMALL" fails
 * isSmall while "PEQUENO" passes it. isSpecialSize only looks for the separator "X".
 */
package br.com.bb.android.parser;

public enum TextSize {

	VERY_SMALL("MUITO_PEQUENO"),
	SMALL("PEQUENO"),
	NORMAL("NORMAL"),
	LARGE("GRANDE"),
	VERY_LARGE("MUITO_GRANDE"),
	EXTRA_LARGE("EXTRA_GRANDE");

	public static final String SPECIAL_SIZE_SEPARATOR = "X";

	private String mDescription;

	private TextSize(String mDescription) {
		this.mDescription = mDescription;
	}

	public static boolean isVerySmall(TextSize size) {
		return VERY_SMALL.equals(size);
	}

	/**
	 * Compares the description with the argument, so a null argument gives false instead of
	 * throwing.
	 */
	public static boolean isVerySmall(String size) {
		return VERY_SMALL.toString().equals(size);
	}

	public static boolean isSmall(TextSize size) {
		return SMALL.equals(size);
	}

	public static boolean isSmall(String size) {
		return SMALL.toString().equals(size);
	}

	public static boolean isNomal(TextSize size) {
		return NORMAL.equals(size);
	}

	public static boolean isNomal(String size) {
		return NORMAL.toString().equals(size);
	}

	public static boolean isLarge(TextSize size) {
		return LARGE.equals(size);
	}

	public static boolean isLarge(String size) {
		return LARGE.toString().equals(size);
	}

	public static boolean isVeryLarge(TextSize size) {
		return VERY_LARGE.equals(size);
	}

	public static boolean isVeryLarge(String size) {
		return VERY_LARGE.toString().equals(size);
	}

	@Override
	public String toString() {
		return mDescription;
	}

	public static boolean isExtraLarge(String textSize) {
		return EXTRA_LARGE.toString().equals(textSize);
	}

	/**
	 * Returns false for null, otherwise true for any text containing an uppercase X;
	 * "EXTRA_GRANDE", the description of EXTRA_LARGE, contains X and so passes this check too.
	 */
	public static boolean isSpecialSize(String textSize) {
		return textSize != null ? textSize.contains(
				TextSize.SPECIAL_SIZE_SEPARATOR) : false;
	}

}
