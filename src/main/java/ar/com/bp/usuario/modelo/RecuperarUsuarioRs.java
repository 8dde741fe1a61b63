package ar.com.bp.usuario.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Respuesta para el <code>UsuarioService</code> cuando se recupera el username
 * de un cliente. <br>
 * La posible falla la va informar a través de una excepción del tipo
 * <code>UsuarioServiceException</code>
 */
@Data
@AllArgsConstructor
@XStreamAlias("RecuperarUsuarioRs")
public class RecuperarUsuarioRs {

	/**
	 * The only constructor takes success, and XStreamAlias fixes the serialized element name
	 * whatever the class is called.
	 */
	private boolean success;
}
