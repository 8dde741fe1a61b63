/*
 * Customer-service failure that carries a message together with the broker call failure that
 * caused it.
 */
package ar.com.bp.cliente;

import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.GeneralServiceException;

public class ClienteServiceException extends GeneralServiceException {

	private static final long serialVersionUID = 8969174487328989057L;

	public ClienteServiceException(String mensaje, BrokerServiceCallerException e) {
		super(mensaje, e);
	}

}
