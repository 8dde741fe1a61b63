/*
 * Gson target for the second call's response, with the same shape as the first call's response;
 * reason, iss and jsonRes stay null when absent, and the primitive status reads 0.
 */
package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviciosPrueba.segundollamado;

import com.google.gson.annotations.SerializedName;

public class ResponseSecondCall {

	@SerializedName("reason")
	private String reason;

	@SerializedName("iss")
	private String iss;

	@SerializedName("jsonRes")
	private JsonRes jsonRes;

	@SerializedName("status")
	private int status;

	public ResponseSecondCall(){

	}

	public String getReason(){
		return reason;
	}

	public String getIss(){
		return iss;
	}

	public JsonRes getJsonRes(){
		return jsonRes;
	}

	public int getStatus(){
		return status;
	}

}
