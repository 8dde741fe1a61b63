/*
 * Top-level reply object, whose capitalised "Response" key is bound to the lowercase field below.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities;

import com.google.gson.annotations.SerializedName;

public class ResponseConcepto{

	@SerializedName("Response")
	private Response response;

	public Response getResponse(){
		return response;
	}
}
