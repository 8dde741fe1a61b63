/*
 * Identifies a person only by document type and number, as the input for checking whether a user
 * already exists.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class VerificarUsuarioExistenteRq extends ServiceRequestDto {

    private TipoDocumento tipoDocumento;

    private String numeroDocumento;
}
