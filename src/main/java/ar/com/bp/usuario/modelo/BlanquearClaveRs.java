package ar.com.bp.usuario.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Respuesta para el <code>UsuarioService</code> cuando se blanquea la clave de
 * un usuario. <br>
 * La posible falla la va informar a través de una excepción del tipo
 * <code>UsuarioServiceException</code>
 */
@Data
@AllArgsConstructor
@XStreamAlias("BlanquearClaveRs")
public class BlanquearClaveRs {

	/**
	 * The only constructor takes success, and XStreamAlias fixes the serialized element name
	 * whatever the class is called.
	 */
	private boolean success;
}
