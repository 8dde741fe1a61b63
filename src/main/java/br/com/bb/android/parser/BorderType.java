/*
 * Maps border shapes to the Portuguese texts used in the JSON. toString returns that text, and the
 * String overloads of isRounded and isSquare compare against it, so "ARREDONDADA" counts as
 * rounded but "ROUNDED" does not.
 */
package br.com.bb.android.parser;

/***
 
 Enum que determina o tipo de formato da borda.
 
 */
public enum BorderType {
	
	ROUNDED("ARREDONDADA"), 
	SQUARE("QUADRADA");

	private String mDescription;
	
	private BorderType(String description){
		this.mDescription = description;
	}
	
	public static boolean isRounded(BorderType borderType) {
		return ROUNDED.equals(borderType);
	}

	public static boolean isRounded(String borderType) {
		return ROUNDED.toString().equals(borderType);
	}

	public static boolean isSquare(BorderType borderType) {
		return SQUARE.equals(borderType);
	}

	public static boolean isSquare(String borderType) {
		return SQUARE.toString().equals(borderType);
	}
	
	@Override
	   public String toString() {
	      return mDescription;
	   }	
}
