/*
 * Serializable holder of one RegistrarUsuario, exposed both as a public field and through its
 * getter and setter.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import java.io.Serializable;

public class RegistrarUsuarioPrimero implements Serializable {

	private static final long serialVersionUID = 6325878972752L;
	
	public RegistrarUsuario registrarUsuario;

	public RegistrarUsuario getRegistrarUsuario() {
		return registrarUsuario;
	}

	public void setRegistrarUsuario(RegistrarUsuario pRegistrarUsuario) {
		registrarUsuario = pRegistrarUsuario;
	}

}
