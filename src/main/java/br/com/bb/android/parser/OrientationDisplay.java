/*
 * Orientations a screen may be shown in, with checks that take either a constant or its text.
 */
package br.com.bb.android.parser;

public enum OrientationDisplay {
	
	ALL,
	LANDSCAPE,
	PORTRAIT;
	
	public static boolean isAll(OrientationDisplay value) {
		return ALL.equals(value);
	}

	/**
	 * The String overloads compare with the constant's name, since toString is not overridden
	 * here: "ALL" matches, "all" does not, and null gives false.
	 */
	public static boolean isAll(String value) {
		return ALL.toString().equals(value);
	}

	public static boolean isLandscape(OrientationDisplay value) {
		return LANDSCAPE.equals(value);
	}

	public static boolean isLandscape(String value) {
		return LANDSCAPE.toString().equals(value);
	}

	public static boolean isPortrait(OrientationDisplay value) {
		return PORTRAIT.equals(value);
	}

	public static boolean isPortrait(String value) {
		return PORTRAIT.toString().equals(value);
	}
	
}
