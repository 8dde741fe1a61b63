/*
 * Serializable Jackson bean for the registrarUsuario payload that RegistrarUsuarioPrimeroParser
 * produces; it is also the field type of RegistrarUsuarioPrimero. It carries five strings and an
 * array of PreguntaSecreta, all bound by accessor names, since no field has @JsonProperty.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName("registrarUsuario")
public class RegistrarUsuario implements Serializable {
	
	private static final long serialVersionUID = 1457568579L;
	
	private String nombre;
	
	/**
	 * cambioClavePrimerLogin and registradoAutomaticamente are kept as String values, so callers
	 * test them by string comparison rather than as boolean flags.
	 */
	private String cambioClavePrimerLogin;
	
	private String email;
	
	private String alias;
	
	private String registradoAutomaticamente;
	
	/**
	 * The array is stored and returned by reference; null here means the JSON gave no
	 * preguntasSecretas.
	 */
	private PreguntaSecreta[] preguntasSecretas;
	
	
	public String getNombre() {
		return nombre;
	}

	public void setNombre(String pNombre) {
		nombre = pNombre;
	}

	public String getCambioClavePrimerLogin() {
		return cambioClavePrimerLogin;
	}

	public void setCambioClavePrimerLogin(String pCambioClavePrimerLogin) {
		cambioClavePrimerLogin = pCambioClavePrimerLogin;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String pEmail) {
		email = pEmail;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String pAlias) {
		alias = pAlias;
	}

	public PreguntaSecreta[] getPreguntasSecretas() {
		return preguntasSecretas;
	}

	public void setPreguntasSecretas(PreguntaSecreta[] pPreguntasSecretas) {
		preguntasSecretas = pPreguntasSecretas;
	}

	/**
	 * @return the registradoAutomaticamente
	 */
	public String getRegistradoAutomaticamente() {
		return registradoAutomaticamente;
	}

	/**
	 * @param registradoAutomaticamente the registradoAutomaticamente to set
	 */
	public void setRegistradoAutomaticamente(String registradoAutomaticamente) {
		this.registradoAutomaticamente = registradoAutomaticamente;
	}

}
