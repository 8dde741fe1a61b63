/*
 * Serializable holder whose single field, under the JSON key getAllSecretQuestions, holds the
 * GetAllSecretQuestions bean with its three question group arrays.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TodasPreguntasSecretas implements Serializable{

	private static final long serialVersionUID = -7481164731204189227L;
	
	@JsonProperty("getAllSecretQuestions")
	private GetAllSecretQuestions getAllSecretQuestions;

	public GetAllSecretQuestions getGetAllSecretQuestions() {
		return getAllSecretQuestions;
	}

	public void setGetAllSecretQuestions(GetAllSecretQuestions pGetAllSecretQuestions) {
		getAllSecretQuestions = pGetAllSecretQuestions;
	}

	
}
