/*
 * Wraps the looked-up UsuarioDto; Jackson writes it under the JSON key usuario, and XStream names
 * the root element VerificarUsuarioExistenteRs.
 */
package ar.com.bp.usuario.modelo;

import ar.com.bp.comun.modelo.UsuarioDto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@XStreamAlias("VerificarUsuarioExistenteRs")
public class VerificarUsuarioExistenteRs {

    @JsonProperty("usuario")
    private UsuarioDto usuario;
}
