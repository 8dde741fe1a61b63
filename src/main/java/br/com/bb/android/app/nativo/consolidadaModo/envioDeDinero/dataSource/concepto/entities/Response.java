/*
 * Inner reply object holding the success flag and the payload; Gson leaves success false and
 * payload null when those keys are missing.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("payload")
	private Payload payload;

	@SerializedName("success")
	private boolean success;

	public Payload getPayload(){
		return payload;
	}

	public boolean isSuccess(){
		return success;
	}
}
