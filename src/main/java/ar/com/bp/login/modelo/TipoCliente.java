/*
 * Client type constants; ClienteDto holds tipoCliente as a String instead.
 */
package ar.com.bp.login.modelo;

public enum TipoCliente {

	// @formatter:off
	  GENERAL
	 ,PLUS
	 ,CLGEN
	 ,DUEPY
	 ,MERAB
	 ,PLSDO
	 ,PLUSP
	 ,ALTAR
	 ,FIRST

	// @formatter:on
}
