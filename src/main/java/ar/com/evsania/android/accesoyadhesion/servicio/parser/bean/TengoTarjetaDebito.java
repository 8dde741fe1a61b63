/*
 * Jackson bean with root name beanTarjetaDebito holding the tengoTarjetaDebito flag, the
 * tarjetaDebito string and an email. TengoTarjetaDebitoParser fills it, and it mirrors
 * BeanTengoTarjetaDebito field for field.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("beanTarjetaDebito")
public class TengoTarjetaDebito {

	/**
	 * The boxed Boolean keeps null for an absent or JSON null value, so unboxing it without a
	 * check can throw NullPointerException.
	 */
	@JsonProperty("tengoTarjetaDebito")
	private Boolean tengoTarjetaDebito;
	@JsonProperty("tarjetaDebito")
	private String tarjetaDebito;
	@JsonProperty("email")
	private String email;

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
