/*
 * Wraps the init-transfer payload with the server's success flag; a missing "success" key leaves
 * it false, the primitive default.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.initTransfer;

import com.google.gson.annotations.SerializedName;

public class Response {

	@SerializedName("payload")
	private Payload payload;

	@SerializedName("success")
	private boolean success;

	public Payload getPayload() {
		return payload;
	}

	public boolean isSuccess() {
		return success;
	}
}
