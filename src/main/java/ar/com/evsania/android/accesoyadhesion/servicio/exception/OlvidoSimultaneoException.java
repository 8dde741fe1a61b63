/*
 * Checked exception pairing a parsed OlvidoSimultaneoError with the exception that caused it; the
 * cause is reachable through getCause() and the error bean through getError().
 */
package ar.com.evsania.android.accesoyadhesion.servicio.exception;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.OlvidoSimultaneoError;

public class OlvidoSimultaneoException extends Exception {

	private static final long serialVersionUID = -4538644983572808360L;
	private OlvidoSimultaneoError mError;

	public OlvidoSimultaneoException(OlvidoSimultaneoError pError, Exception pE) {
		super(pE);
		mError = pError;
	}

	public OlvidoSimultaneoError getError() {
		return mError;
	}

	
}
