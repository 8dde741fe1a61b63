package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A transfer concept: its code and its description (e.g. "ALQUILERES").
 */
public class ConceptTypesItem {

	@SerializedName("code")
	private String code;

	@SerializedName("description")
	private String description;

	public String getCode(){
		return code;
	}

	public String getDescription(){
		return description;
	}
}
