package ar.com.bp.login.modelo;

import lombok.Data;

/**
 * Clase que contiene los datos de una pregunta secreta.
 */
@Data
public class PreguntaSecreta {

	/**
	 * Nothing here requires that only one of the two question fields be set.
	 */
	private String preguntaPredefinida;

	private String preguntaManual;

	private String respuesta;

}
