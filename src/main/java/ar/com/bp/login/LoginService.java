/*
 * Abstract contract that turns login data into a client and fails with LoginServiceException.
 */
package ar.com.bp.login;

import ar.com.bp.login.modelo.ClienteDto;
import ar.com.bp.login.modelo.DatosLoginDto;

public abstract class LoginService {
	
	public abstract ClienteDto login(DatosLoginDto dto)throws LoginServiceException;

}
