/*
 * Checked exception holding only a message, declared by altaMandato.
 */
package ar.com.bp.extraccionesSinTarjeta;

public class ExtraccionesSinTarjetaServiceException extends Exception {
	
	public ExtraccionesSinTarjetaServiceException(String mensaje) {
		super(mensaje);
	}
	
}
