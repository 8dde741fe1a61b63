/*
 * Holds a client's document type and number; Lombok @Data supplies accessors and equality.
 */
package ar.com.bp.cuenta.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import lombok.Data;

@Data
public class ClienteDto {

	private TipoDocumento tipoDocumento;
	private int numeroDocumento;
	
}
