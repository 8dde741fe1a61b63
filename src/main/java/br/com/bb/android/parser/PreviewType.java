/*
 * Preview shapes, each tied to a Portuguese word that toString returns.
 */
package br.com.bb.android.parser;

public enum PreviewType {

	ROUNDED("REDONDO"),
	SQUARE("QUADRADO");
	
	private String mDescription;
	
	private PreviewType(String value) {
		mDescription = value;
	}
	
	public static boolean isRounded(PreviewType value) {
		return ROUNDED.equals(value);
	}

	/**
	 * The String overloads match that word, not the constant name: "REDONDO" is rounded, "ROUNDED"
	 * is not.
	 */
	public static boolean isRounded(String value) {
		return ROUNDED.toString().equals(value);
	}
	
	public static boolean isSquare(PreviewType value) {
		return SQUARE.equals(value);
	}

	public static boolean isSquare(String value) {
		return SQUARE.toString().equals(value);
	}

	@Override
	public String toString() {
		return mDescription;
	}
	
}
