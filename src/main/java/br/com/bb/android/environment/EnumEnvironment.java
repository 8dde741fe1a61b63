/*
 * Maps each environment constant to a lowercase description string and turns such a string back
 * into a constant. Each is* check compares the input with one constant's description using equals,
 * so a null input gives false instead of throwing. get chains these checks in a fixed order.
 */
package br.com.bb.android.environment;

public enum EnumEnvironment {

	PRODUCTION("produccion"),
	HOMOLOGATION("homologacion"),
	TESTING("testing"),
	LOCAL("local"),
	DEVELOPMENT("desarrollo"),
	PIVOT("pivot");

	private String mEnvironment;

	private EnumEnvironment(String environment) {
		mEnvironment = environment;
	}

	public String getDescription() {
		return mEnvironment;
	}

	public static boolean isProducao(String environment) {
		return PRODUCTION.getDescription().equals(environment);
	}

	public static boolean isHomologa(String environment) {
		return HOMOLOGATION.getDescription().equals(environment);
	}

	public static boolean isDesenvolvimento(String environment) {
		return DEVELOPMENT.getDescription().equals(environment);
	}

	public static boolean isTesting(String environment) {
		return TESTING.getDescription().equals(environment);
	}

	public static boolean isLocal(String environment) {
		return LOCAL.getDescription().equals(environment);
	}

	public static boolean isPivot(String environment) {
		return PIVOT.getDescription().equals(environment);
	}

	/**
	 * Falls back to PRODUCTION for any unmatched string, null included; for example get("testing")
	 * returns TESTING, while get("TESTING") and get(null) both return PRODUCTION.
	 */
	public static EnumEnvironment get(String environmentName) {

		EnumEnvironment environment = PRODUCTION;

		if (isHomologa(environmentName)) {
			environment = HOMOLOGATION;

		} else if (isDesenvolvimento(environmentName)) {
			environment = DEVELOPMENT;

		} else if (isTesting(environmentName)) {
			environment = TESTING;

		} else if (isLocal(environmentName)) {
			environment = LOCAL;

		} else if (isPivot(environmentName)) {
			environment = PIVOT;
		}

		return environment;
	}
}
