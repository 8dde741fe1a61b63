package ar.com.bp.login.modelo;

import lombok.Data;

/**
 * Clase que contiene los datos necesarios para realizar el login.
 */
@Data
public class DatosLoginDto {

	private String usuario;

	private String password;

	private String idDispositivo;

	private String sessionId;

}
