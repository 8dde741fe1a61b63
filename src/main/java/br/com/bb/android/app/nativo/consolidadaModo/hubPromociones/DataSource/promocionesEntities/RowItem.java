/*
 * Gson model of one text row of a card, holding its text and two colour strings.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities;

import com.google.gson.annotations.SerializedName;

public class RowItem{

	@SerializedName("forecolor")
	private String forecolor;

	@SerializedName("backgroundcolor")
	private String backgroundcolor;

	/**
	 * The adapter splits the text of row 1 at its first space.
	 */
	@SerializedName("text")
	private String text;

	public String getForecolor(){
		return forecolor;
	}

	public String getText(){
		return text;
	}

	public String getBackgroundcolor(){
		return backgroundcolor;
	}
}
