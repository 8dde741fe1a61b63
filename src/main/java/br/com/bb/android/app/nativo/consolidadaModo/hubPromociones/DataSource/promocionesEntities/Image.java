/*
 * Gson model of a card's images: primary and secondary image strings, their background colours,
 * and an optional pack of landscape variants.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities;

import com.google.gson.annotations.SerializedName;

public class Image{

	@SerializedName("optional_images_pack")
	private OptionalImagesPack optionalImagesPack;

	@SerializedName("secondary_image")
	private String secondaryImage;

	/**
	 * Both background colours are typed Object, so Gson fills them with whatever JSON type
	 * arrives, such as a String or a Double.
	 */
	@SerializedName("secondary_backgroundcolor")
	private Object secondaryBackgroundcolor;

	/**
	 * URL that the adapter loads with Picasso.
	 */
	@SerializedName("primary_image")
	private String primaryImage;

	@SerializedName("primary_backgroundcolor")
	private Object primaryBackgroundcolor;

	public String getPrimaryImage(){
		return primaryImage;
	}

	public String getSecondaryImage() {
		return secondaryImage;
	}

	public Object getPrimaryBackgroundcolor() {
		return primaryBackgroundcolor;
	}

	public OptionalImagesPack getOptionalImagesPack() {
		return optionalImagesPack;
	}

	public Object getSecondaryBackgroundcolor() {
		return secondaryBackgroundcolor;
	}
}
