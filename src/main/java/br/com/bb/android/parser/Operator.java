/*
 * Comparison operators a condition can use, each paired with the Portuguese word that stands for
 * it; toString and getDescription both return that word.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Operator {

	DIFFERENT("DIFERENTE"),
	EQUALS("IGUAL"),
	BIGGER("MAIOR"),
	SMALLER("MENOR"),
	REGEX("REGEX"),
	FILE_SYSTEM("FILE_SYSTEM");

	private String mDescription;

	private Operator(String value) {
		mDescription = value;
	}
	
	/**
	 * Each isX helper compares against one constant, so a null argument gives false rather than an
	 * exception.
	 */
	public static boolean isDifferent(Operator value) {
		return DIFFERENT.equals(value);
	}
	
	public static boolean isEquals(Operator value) {
		return EQUALS.equals(value);
	}
	
	public static boolean isBigger(Operator value) {
		return BIGGER.equals(value);
	}
	
	public static boolean isSmaller(Operator value) {
		return SMALLER.equals(value);
	}
	
	public static boolean isRegex(Operator value) {
		return REGEX.equals(value);
	}

	@Override
	public String toString() {
		return mDescription;
	}

	@JsonValue
    public String getDescription() {
        return mDescription;
    }

}
