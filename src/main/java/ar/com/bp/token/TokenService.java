/*
 * Contract for token operations: asking for a token to be sent by mail or SMS, and verifying an
 * individual's token, with failures reported as TokenServiceException.
 */
package ar.com.bp.token;

import ar.com.bp.token.modelo.ProcesarTokenMailSmsRq;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRs;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRq;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRs;

public abstract class TokenService {

	public abstract VerificarTokenIndividuosRs verificarTokenIndividuos(VerificarTokenIndividuosRq rq) throws TokenServiceException;

	public abstract ProcesarTokenMailSmsRs procesarTokenMailSms(ProcesarTokenMailSmsRq rq) throws TokenServiceException;



}
