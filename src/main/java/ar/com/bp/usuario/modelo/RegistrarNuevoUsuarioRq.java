/*
 * Carries the data for registering a new user (identity document, full name, country, email,
 * password and username), with Lombok @Data supplying accessors, equals, hashCode and toString.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class RegistrarNuevoUsuarioRq extends ServiceRequestDto {

    private TipoDocumento tipoDocumento;

    private String numeroDocumento;

    private String nombreCompleto;

    private String pais;

    private String email;

    private String password;

    private String username;
}
