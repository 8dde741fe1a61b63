package br.com.bb.android.components;

public enum BBTextFormat {
	MONOSPACE("MONOESPACADO")
	,BASIC("BASICO")
	;
	private String mFormat;
	BBTextFormat(String format) {
		this.mFormat = format;
	}
	
	public String getFormat() {
		return mFormat;
	}
	
	/**
	 * Check if the format informed is equal to MONOSPACE, either its format text or the name of this enum.
	 *
	 * @param format the format to be checked.
	 * @return <code>true</code> if the format is MONOSPACE otherwise <code>false</code>.
	 */
	public static boolean isMonospace(String format) {
		// The check is case-insensitive against the enum name or the format text, so "monospace"
		// and "Monoespacado" both match. Null matches neither and returns false.
		return MONOSPACE.toString().equalsIgnoreCase(format)
				|| MONOSPACE.getFormat().equalsIgnoreCase(format) ? true : false;
	}
	
	/**
	 * Check if the format informed is equal to BASIC, either its format text or the name of this enum.
	 *
	 * @param format the format to be checked.
	 * @return <code>true</code> if the format is BASIC otherwise <code>false</code>.
	 */
	public static boolean isBasic(String format) {
		// Same rule as isMonospace: "basic" or "Basico" match, and null returns false.
		return BASIC.toString().equalsIgnoreCase(format)
				|| BASIC.getFormat().equalsIgnoreCase(format) ? true : false;
	}

}
