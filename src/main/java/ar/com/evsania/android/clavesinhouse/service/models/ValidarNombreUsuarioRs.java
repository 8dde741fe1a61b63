/*
 * Holds two independent flags, formatoCorrecto and aliasDisponible. Each stays false unless it is
 * set.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import com.google.gson.annotations.SerializedName;

public class ValidarNombreUsuarioRs {

	@SerializedName("formatoCorrecto")
	public boolean formatoCorrecto;

	@SerializedName("aliasDisponible")
	public boolean aliasDisponible;
}
