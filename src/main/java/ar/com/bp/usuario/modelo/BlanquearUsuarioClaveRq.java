/*
 * Carries a request to reset username and password for the client with this document; Lombok
 * generates accessors, and its equality ignores ServiceRequestDto state.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Entidad de request para el <code>UsuarioService.blanquearUsuarioClave</code>.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class BlanquearUsuarioClaveRq extends ServiceRequestDto {

	private TipoDocumento tipoDocumento;
	private String numeroDocumento;
	private String password;
	private String username;
}
