/*
 * Error raised by token service operations, built only from a message and the
 * BrokerServiceCallerException behind it.
 */
package ar.com.bp.token;

import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.GeneralServiceException;

public class TokenServiceException extends GeneralServiceException {

	private static final long serialVersionUID = 8969174487328989057L;

	public TokenServiceException(String message, BrokerServiceCallerException cause) {
		super(message, cause);
	}

}
