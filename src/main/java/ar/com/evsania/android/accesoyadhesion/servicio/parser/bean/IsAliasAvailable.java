/*
 * Serializable bean for the isAliasAvailable payload, carrying one boxed flag, estaDisponible,
 * bound by AliasAvailableParser; it stays null when the JSON holds no value.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName("isAliasAvailable")
public class IsAliasAvailable implements Serializable {

	private static final long serialVersionUID = -7031693172149059610L;
	
	private Boolean estaDisponible;

	public Boolean getEstaDisponible() {
		return estaDisponible;
	}

	public void setEstaDisponible(Boolean pDisponible) {
		estaDisponible = pDisponible;
	}
	
}
