/*
 * Validation rules named by lowercase text that toString returns, so isMod11(String) matches only
 * "mod11", never "MOD11".
 */
package br.com.bb.android.parser;

public enum Rule {

	NONE("none"),
	MOD11("mod11");
	
	private String mDescription;

	private Rule(String value) {
		mDescription = value;
	}
	
	public static boolean isMod11(Rule value) {
		return MOD11.equals(value);
	}

	public static boolean isMod11(String value) {
		return MOD11.toString().equals(value);
	}
	
	@Override
	public String toString() {
		return mDescription;
	}
	
}
