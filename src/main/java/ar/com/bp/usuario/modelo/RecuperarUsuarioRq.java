/*
 * Carries a username recovery request keyed by document type and number, with password and
 * username; Lombok equality compares only these four fields.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Entidad de request para el <code>UsuarioService.recuperarUsuario</code>.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class RecuperarUsuarioRq extends ServiceRequestDto {

	private TipoDocumento tipoDocumento;
	private String numeroDocumento;
	private String password;
	private String username;
}
