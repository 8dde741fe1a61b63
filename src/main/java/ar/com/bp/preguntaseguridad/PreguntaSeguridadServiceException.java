/*
 * Service-level exception for security-question operations that keeps a message and the broker
 * exception behind it, which can be null.
 */
package ar.com.bp.preguntaseguridad;

import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.GeneralServiceException;

public class PreguntaSeguridadServiceException extends GeneralServiceException {

	private static final long serialVersionUID = -7886740454284466002L;

	public PreguntaSeguridadServiceException(String msg, BrokerServiceCallerException e) {
		super(msg, e);
	}
}
