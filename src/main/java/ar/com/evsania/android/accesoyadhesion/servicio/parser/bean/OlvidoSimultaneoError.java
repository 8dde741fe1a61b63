package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Error body of ServicoAccesoAdhesion/olvidoSimultaneo: a code the screens route on ("1": the
 * customer must go to an ATM first) and the message to show.
 */
@JsonRootName("error")
@JsonIgnoreProperties(ignoreUnknown = true)
public class OlvidoSimultaneoError {

	@JsonProperty("codigo")
	private String codigo;
	@JsonProperty("mensaje")
	private String mensaje;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
}
