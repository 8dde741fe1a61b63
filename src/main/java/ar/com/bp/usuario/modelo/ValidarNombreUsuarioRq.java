/*
 * Carries a candidate username with the requester's identity document; the equality that Lombok
 * @Data generates compares these three fields.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class ValidarNombreUsuarioRq extends ServiceRequestDto {

    private TipoDocumento tipoDocumento;

    private String numeroDocumento;

    private String username;
}
