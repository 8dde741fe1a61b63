package ar.com.bp;

import net.solsalio.cmm.services.errors.v1.Errors;

/**
 * Thrown by BrokerServiceCaller when the broker answers with an error list instead of the response
 * element. The parsed errors travel with it.
 */
public class BrokerServiceCallerException extends Exception {

	private static final long serialVersionUID = 1L;

	private Errors errors;

	public BrokerServiceCallerException(String message, Errors errors) {
		super(message);
		this.errors = errors;
	}

	public Errors getErrors() {
		return errors;
	}

}
