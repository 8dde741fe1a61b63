/*
 * Wraps a BrokerServiceCallerException and, when it carries broker errors, exposes the code and
 * message of the first error as a ServiceErrorDto.
 */
package ar.com.bp;

import ar.com.bp.comun.modelo.ServiceErrorDto;

import net.solsalio.cmm.services.errors.v1.Error;

public class GeneralServiceException extends Exception {
	private static final long serialVersionUID = 6976631124446608663L;
	private ServiceErrorDto error;

	public GeneralServiceException(String msg, BrokerServiceCallerException bsce) {
		super(msg, bsce);
		// With a null cause or no Errors object, error stays null unless setError is called later.
		if (bsce != null && bsce.getErrors() != null) {
			// Only the first entry of the error list is copied.
			Error ebe = (Error) bsce.getErrors().getError().get(0);
			ServiceErrorDto eto = new ServiceErrorDto();
			eto.setErrorCode(ebe.getCmmCode());
			eto.setErrorMessage(ebe.getCmmMsg());
			this.error = eto;
		}
	}

	public ServiceErrorDto getError() {
		return error;
	}

	public void setError(ServiceErrorDto error) {
		this.error = error;
	}
}
