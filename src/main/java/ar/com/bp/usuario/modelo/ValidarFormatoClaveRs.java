/*
 * Returns one flag, verificado, set through the all-arguments constructor and named
 * ValidarFormatoClaveRs in XStream XML.
 */
package ar.com.bp.usuario.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@XStreamAlias("ValidarFormatoClaveRs")
public class ValidarFormatoClaveRs {

    private boolean verificado;
}
