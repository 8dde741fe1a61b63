package br.com.bb.android.app.webview;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the URL parameter resolver: the value that replaces the parameter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResolverParametroUrlRs {

	private String valor;

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
