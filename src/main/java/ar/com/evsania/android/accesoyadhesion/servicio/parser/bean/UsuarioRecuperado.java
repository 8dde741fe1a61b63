/*
 * Bean whose only field takes the JSON key string, exposed as getmNombreUsuario and
 * setmNombreUsuario; UsuarioRecuperadoParser binds it.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UsuarioRecuperado {
	
	@JsonProperty("string")
	private String mNombreUsuario;

	public String getmNombreUsuario() {
		return mNombreUsuario;
	}

	public void setmNombreUsuario(String pNombreUsuario) {
		mNombreUsuario = pNombreUsuario;
	}

}
