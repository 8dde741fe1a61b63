/*
 * Request naming the client to check by document type and number; Lombok @Data generates its
 * accessors.
 */
package ar.com.bp.cliente.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class VerificarClienteActivoRq extends ServiceRequestDto {

	private TipoDocumento tipoDocumento;
	private String numeroDocumento;

}
