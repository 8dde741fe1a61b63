package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Answer of ServicoToken/adherirTokenVirtual: whether the customer was adhered to the virtual
 * token, and the mail the activation code went to.
 */
@JsonRootName("beanAdherirTokenVirtual")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BeanAdherirTokenVirtual {

	@JsonProperty("adherido")
	private Boolean adherido;
	@JsonProperty("email")
	private String email;

	public Boolean getAdherido() {
		return adherido;
	}

	public void setAdherido(Boolean adherido) {
		this.adherido = adherido;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
