/*
 * Holds the single boolean outcome of a registration, written by XStream under the element name
 * RegistrarNuevoUsuarioRs.
 */
package ar.com.bp.usuario.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@XStreamAlias("RegistrarNuevoUsuarioRs")
public class RegistrarNuevoUsuarioRs {

    private boolean resultado;
}
