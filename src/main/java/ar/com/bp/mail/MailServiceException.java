/*
 * Checked exception that carries only a message and is raised when sending mail fails.
 */
package ar.com.bp.mail;

@SuppressWarnings("serial")
public class MailServiceException extends Exception {

	public MailServiceException(String mensaje) {
		super(mensaje);
	}

}
