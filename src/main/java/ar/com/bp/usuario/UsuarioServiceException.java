/*
 * Error type that UsuarioService operations throw, passing a message and its cause on to
 * GeneralServiceException.
 */
package ar.com.bp.usuario;

import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.GeneralServiceException;

public class UsuarioServiceException extends GeneralServiceException {
	private static final long serialVersionUID = 8969174487328989057L;

	/**
	 * The only accepted cause is a BrokerServiceCallerException.
	 */
	public UsuarioServiceException(final String message,
			BrokerServiceCallerException cause) {
		super(message, cause);
	}
}
