/*
 * Answer to one security question identified by preguntaId; the boolean answer defaults to false.
 */
package ar.com.bp.comun.modelo;

import lombok.Data;

@Data
public class RespuestaPreguntaSeguridadDto {

	private String preguntaId;
	private boolean respuestaBoolean;

}
