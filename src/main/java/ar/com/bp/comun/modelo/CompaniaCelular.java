/*
 * Mobile carriers whose Jackson JSON label matches getName, so CLARO is written and read as
 * "Claro". SIN_INFORMAR maps to "Cia. sin informar".
 */
package ar.com.bp.comun.modelo;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum CompaniaCelular {

	@JsonProperty("Personal")
	PERSONAL("Personal"),
	
	@JsonProperty("Claro")
	CLARO("Claro"),
	
	@JsonProperty("Movistar")
	MOVISTAR("Movistar"),

	@JsonProperty("Cia. sin informar")
	SIN_INFORMAR("Cia. sin informar"),

	@JsonProperty("Nextel")
	NEXTEL("Nextel");

	private String name;

	CompaniaCelular(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}
}
