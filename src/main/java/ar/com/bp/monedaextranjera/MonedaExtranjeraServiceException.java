/*
 * Checked exception that carries only a message and is raised by foreign-currency operations.
 */
package ar.com.bp.monedaextranjera;

@SuppressWarnings("serial")
public class MonedaExtranjeraServiceException extends Exception {

	public MonedaExtranjeraServiceException(String mensaje) {
		super(mensaje);
	}

}
