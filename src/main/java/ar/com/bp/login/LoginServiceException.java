/*
 * Checked exception that carries a message string for login failures.
 */
package ar.com.bp.login;

@SuppressWarnings("serial")
public class LoginServiceException extends Exception {
	
    public LoginServiceException(String mensaje) {
		super(mensaje);
	}
}
