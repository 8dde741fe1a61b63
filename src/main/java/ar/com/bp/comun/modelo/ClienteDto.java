/*
 * Client data carried in responses, with accessors generated by Lombok @Data. The two booleans
 * default to false when not set, and Jackson writes usuario under the key "usuario".
 */
package ar.com.bp.comun.modelo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class ClienteDto {

private TipoDocumento tipoDocumento;
private String numeroDocumento;
private String nombreCompleto;
private String email;
private String numeroCelular;
private CompaniaCelular companiaCelular;
private boolean registracionAutomatica;
private boolean aceptaTerminosYCondiciones;
private String pais;

@JsonProperty("usuario")
private UsuarioDto usuario;

}
