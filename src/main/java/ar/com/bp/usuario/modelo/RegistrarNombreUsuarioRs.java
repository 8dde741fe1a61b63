package ar.com.bp.usuario.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Respuesta para el <code>UsuarioService</code> cuando se registra el nombre de
 * usuario de un cliente. <br>
 * La posible falla la va informar a través de una excepción del tipo
 * <code>UsuarioServiceException</code>
 */
@Data
@AllArgsConstructor
@XStreamAlias("RegistrarNombreUsuarioRs")
public class RegistrarNombreUsuarioRs {

	/**
	 * The only constructor takes success, and XStreamAlias keeps the serialized element name fixed
	 * even if the class is renamed.
	 */
	private boolean success;
}
