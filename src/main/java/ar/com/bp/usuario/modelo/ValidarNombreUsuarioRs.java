/*
 * Reports two independent flags about a username, availability and format; the all-arguments
 * constructor takes them in declaration order, aliasDisponible first.
 */
package ar.com.bp.usuario.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@XStreamAlias("ValidarNombreUsuarioRs")
public class ValidarNombreUsuarioRs {

    private boolean aliasDisponible;

    private boolean formatoCorrecto;
}
