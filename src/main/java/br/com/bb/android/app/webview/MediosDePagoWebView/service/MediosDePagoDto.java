/*
 * Plain bean that Jackson fills from the enrolment answer through its setters; properties the
 * class does not declare are skipped instead of failing the read.
 */
package br.com.bb.android.app.webview.MediosDePagoWebView.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Answer of the payment-method enrolment: result code ("0" is success), holder, validity in days,
 * the CBUs enrolled and the bank's name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediosDePagoDto {

	/**
	 * Result code kept as text, so compare it as a string.
	 */
	private String code;
	private String nombreYApellido;
	/**
	 * Boxed, so an answer without the field leaves it null, and unboxing it would then throw.
	 */
	private Integer vigencia;
	/**
	 * Stays null when the answer carries no list.
	 */
	private List<String> cbusAsociados;
	private String nombre;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNombreYApellido() {
		return nombreYApellido;
	}

	public void setNombreYApellido(String nombreYApellido) {
		this.nombreYApellido = nombreYApellido;
	}

	public Integer getVigencia() {
		return vigencia;
	}

	public void setVigencia(Integer vigencia) {
		this.vigencia = vigencia;
	}

	public List<String> getCbusAsociados() {
		return cbusAsociados;
	}

	public void setCbusAsociados(List<String> cbusAsociados) {
		this.cbusAsociados = cbusAsociados;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
