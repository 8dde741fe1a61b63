/*
 * Jackson bean with root name beanTarjetaDebito holding the tengoTarjetaDebito flag, the
 * tarjetaDebito string and an email; ValidarTarjetaDebitoParser produces it.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("beanTarjetaDebito")
public class BeanTengoTarjetaDebito {

	/**
	 * Boxed Boolean rather than boolean, so an absent or JSON null value stays null instead of
	 * defaulting to false.
	 */
	@JsonProperty("tengoTarjetaDebito")
	private Boolean tengoTarjetaDebito;
	@JsonProperty("tarjetaDebito")
	private String tarjetaDebito;
	@JsonProperty("email")
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Boolean getTengoTarjetaDebito() {
		return tengoTarjetaDebito;
	}

	public void setTengoTarjetaDebito(Boolean tengoTarjetaDebito) {
		this.tengoTarjetaDebito = tengoTarjetaDebito;
	}

	public String getTarjetaDebito() {
		return tarjetaDebito;
	}

	public void setTarjetaDebito(String tarjetaDebito) {
		this.tarjetaDebito = tarjetaDebito;
	}

}
