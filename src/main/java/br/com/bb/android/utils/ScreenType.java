/*
 * Enumerates five screen size classes with integer codes and maps a name string back to its
 * constant.
 */
package br.com.bb.android.utils;

public enum ScreenType {

	XXLARGE(10),
	XLARGE(7),
	LARGE(6),
	NORMAL(5),
	SMALL(3);
	
	private int mCodigo;

	private ScreenType(int codigo) {
		mCodigo = codigo;
	}
	
	public int getCodigo() {
		
		return mCodigo;
	}
	
	/**
	 * Exact, case-sensitive name match; "large" or null returns null.
	 */
	public static ScreenType get(String type) {

		if (XXLARGE.toString().equals(type)) {
			return XXLARGE;
		} else if (XLARGE.toString().equals(type)) {
			return XLARGE;
		} else if (LARGE.toString().equals(type)) {
			return LARGE;
		} else if (NORMAL.toString().equals(type)) {
			return NORMAL;
		} else if (SMALL.toString().equals(type)) {
			return SMALL;
		}

		return null;
	}
	
}
