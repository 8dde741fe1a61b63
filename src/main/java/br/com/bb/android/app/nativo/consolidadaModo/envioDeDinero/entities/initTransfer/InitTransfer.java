/*
 * Gson root model of an init-transfer reply; the JSON "Response" object maps into response.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.initTransfer;

import com.google.gson.annotations.SerializedName;

public class InitTransfer {

	@SerializedName("Response")
	private Response response;

	public Response getResponse() {
		return response;
	}
}
