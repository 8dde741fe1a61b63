/*
 * Jackson model of a validated customer's name, mail, mobile number and cuilKey. Unknown JSON
 * properties are ignored, so fields added by the server do not break parsing. @JsonRootName
 * matters only when the mapper is set to wrap or unwrap the root value.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Answer of ServicoAccesoAdhesion/validarClienteBanelco: the customer whose document and
 * Banelco password were accepted, with the contact data the token flows keep.
 */
@JsonRootName("clienteBanelcoValidado")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClienteBanelcoValidado {

	/**
	 * Each JSON property has the same name as its field; the annotations fix the names even if a
	 * field is renamed.
	 */
	@JsonProperty("nombre")
	private String nombre;
	@JsonProperty("email")
	private String email;
	@JsonProperty("celular")
	private String celular;
	@JsonProperty("cuilKey")
	private String cuilKey;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public String getCuilKey() {
		return cuilKey;
	}

	public void setCuilKey(String cuilKey) {
		this.cuilKey = cuilKey;
	}

	@Override
	public String toString() {
		// Only nombre is printed; email, celular and cuilKey are left out of this text.
		return "ClienteBanelcoValidado{nombre=" + nombre + "}";
	}
}
