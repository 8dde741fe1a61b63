/*
 * Identity document types. For each constant, the Jackson JSON label and getName both equal the
 * constant name, so DNI is written and read as "DNI". A new constant needs the same string in the
 * annotation and the constructor to keep them in step.
 */
package ar.com.bp.comun.modelo;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum TipoDocumento {
	@JsonProperty("CUIL")
	CUIL("CUIL"),

	@JsonProperty("DNI")
	DNI("DNI"),

	@JsonProperty("CI")
	CI("CI"),

	@JsonProperty("DNRP")
	DNRP("DNRP"),

	@JsonProperty("PASAPORTE")
	PASAPORTE("PASAPORTE"),

	@JsonProperty("LC")
	LC("LC"),

	@JsonProperty("LE")
	LE("LE"),

	@JsonProperty("CUIT")
	CUIT("CUIT");

	private String name;

	TipoDocumento(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}
}
