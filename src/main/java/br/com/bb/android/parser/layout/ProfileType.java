/*
 * Names three profile kinds, each paired with a lowercase description string. The overloaded is*
 * helpers compare either an enum value or a raw string against one constant. get turns a raw
 * string into a constant.
 */
package br.com.bb.android.parser.layout;

public enum ProfileType {
	DEFAULT("default"),
	PRIVATE("private"),
	ESTILO("estilo");

	private String mDescription;

	private ProfileType(String description) {
		mDescription = description;
	}

	public String getDescription() {
		return mDescription;
	}

	/**
	 * The comparison calls equals on the description, so a null argument returns false instead of
	 * throwing, and the match is case-sensitive.
	 */
	public static boolean isDefault(String type) {
		return DEFAULT.getDescription().equals(type);
	}

	public static boolean isDefault(ProfileType type) {
		return DEFAULT.equals(type);
	}

	public static boolean isPrivate(String type) {
		return PRIVATE.getDescription().equals(type);
	}

	public static boolean isPrivate(ProfileType type) {
		return PRIVATE.equals(type);
	}

	public static boolean isEstilo(String type) {
		return ESTILO.getDescription().equals(type);
	}

	public static boolean isEstilo(ProfileType type) {
		return ESTILO.equals(type);
	}


	/**
	 * The string "estilo" is checked before "private", and anything else, including null,
	 * "PRIVATE" or "default", gives DEFAULT. For example, get("private") returns PRIVATE and
	 * get("Estilo") returns DEFAULT.
	 */
	public static ProfileType get(String type) {
		ProfileType profileType = DEFAULT;

		if (isEstilo(type)) {
			profileType = ESTILO;
		} else if (isPrivate(type)) {
			profileType = PRIVATE;
		}

		return profileType;
	}
}
