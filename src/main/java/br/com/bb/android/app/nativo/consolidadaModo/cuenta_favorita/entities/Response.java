/*
 * Gson-mapped reply with payload and success, plus a nested object of the same shape read from the
 * 'Response' key.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.entities;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("Response")
	private Response response;

	@SerializedName("payload")
	private Payload payload;

	@SerializedName("success")
	private boolean success;

	public Response getResponse(){
		return response;
	}

	public Payload getPayload(){
		return payload;
	}

	public boolean isSuccess(){
		return success;
	}
}
