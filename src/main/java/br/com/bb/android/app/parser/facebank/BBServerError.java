/*
 * Server error payload with three strings, historico, mensagemDeErro and subHistorico, read under
 * the root key "bbServerErro" by BBServerErrorParser.
 */
package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * The root name must match the server's key exactly as spelled for unwrapping to find this object.
 */
@JsonRootName("bbServerErro")
public class BBServerError extends GenericBean {
	
	@JsonProperty("historico")
	private String mHistorico;
	
	@JsonProperty("mensagemDeErro")
	private String mMensagemDeErro;
	
	@JsonProperty("subHistorico")
	private String mSubHistorico;

	public String getMensagemDeErro() {
		return mMensagemDeErro;
	}

	public void setMensagemDeErro(String mensagemDeErro) {
		this.mMensagemDeErro = mensagemDeErro;
	}

	public String getHistorico() {
		return mHistorico;
	}

	public void setHistorico(String historico) {
		this.mHistorico = historico;
	}

	public String getSubHistorico() {
		return mSubHistorico;
	}

	public void setSubHistorico(String subHistorico) {
		this.mSubHistorico = subHistorico;
	}
	
	
	
}
