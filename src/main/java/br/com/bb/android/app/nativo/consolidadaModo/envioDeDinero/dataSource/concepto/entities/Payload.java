/*
 * Holds the conceptTypes list from the reply, which stays null when that key is absent because
 * Gson leaves the field unset.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload{

	@SerializedName("conceptTypes")
	private List<ConceptTypesItem> conceptTypes;

	public List<ConceptTypesItem> getConceptTypes(){
		return conceptTypes;
	}
}
