/*
 * Gson target for the first call's response, read only through getters; reason, iss and jsonRes
 * stay null when absent, while the primitive status reads 0.
 */
package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviciosPrueba.primerllamado;

import com.google.gson.annotations.SerializedName;

public class ResponseFirstCall {

	@SerializedName("reason")
	private String reason;

	@SerializedName("iss")
	private String iss;

	@SerializedName("jsonRes")
	private JsonRes jsonRes;

	@SerializedName("status")
	private int status;

	public ResponseFirstCall(){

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
