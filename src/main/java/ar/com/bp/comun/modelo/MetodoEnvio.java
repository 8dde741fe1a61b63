/*
 * Delivery methods whose getName equals the constant name, "SMS" or "MAIL".
 */
package ar.com.bp.comun.modelo;

public enum MetodoEnvio {
	SMS("SMS"),
	MAIL("MAIL");

	private String name;

	public String getName() {return name;}

    MetodoEnvio(String n) {
		name = n;
	}
}
