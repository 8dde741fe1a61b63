/*
 * Lombok data holder pairing a document type with an int document number.
 */
package ar.com.bp.extraccionesSinTarjeta.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import lombok.Data;

@Data
public class MandatarioDto {
	TipoDocumento tipoDocumento;
	int numeroDocumento;
}
