/*
 * Countries with a code string; ARGENTINA's getName returns "80", not a name.
 */
package ar.com.bp.comun.modelo;

public enum Pais {
	ARGENTINA("80");

	private String name;

	Pais(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}
}
