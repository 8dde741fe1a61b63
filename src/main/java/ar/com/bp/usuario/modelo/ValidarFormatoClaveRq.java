/*
 * Carries a password together with the identity document it belongs to, as the input for checking
 * the password's format.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class ValidarFormatoClaveRq extends ServiceRequestDto {

    private TipoDocumento tipoDocumento;

    private String numeroDocumento;

    private String password;
}
