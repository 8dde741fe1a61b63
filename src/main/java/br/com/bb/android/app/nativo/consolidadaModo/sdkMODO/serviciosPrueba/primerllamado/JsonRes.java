package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviciosPrueba.primerllamado;

import com.google.gson.annotations.SerializedName;

/**
 * The "jsonRes" body of a test call's answer.
 */
public class JsonRes {

	@SerializedName("status")
	private int status;

	public int getStatus(){
		return status;
	}
}
