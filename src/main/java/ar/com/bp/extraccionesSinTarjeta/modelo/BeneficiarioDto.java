/*
 * Lombok-generated data holder for a beneficiary's document type, document number and email.
 */
package ar.com.bp.extraccionesSinTarjeta.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import lombok.Data;

@Data
public class BeneficiarioDto {
	
	private TipoDocumento tipoDocumento;
	private int numeroDocumento;
	private String email;

}
