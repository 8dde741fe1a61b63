/*
 * Gson model of a card's body: an image block, an untyped extra row, and the list of text rows.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content{

	@SerializedName("extra_row")
	private Object extraRow;

	@SerializedName("image")
	private Image image;

	/**
	 * The adapter reads indexes 0, 1 and 2 of this list.
	 */
	@SerializedName("row")
	private List<RowItem> row;

	public Object getExtraRow(){
		return extraRow;
	}

	public Image getImage(){
		return image;
	}

	public List<RowItem> getRow(){
		return row;
	}
}
