/*
 * Gson model of the landscape variants of a card image, with one string each for web, app and
 * background colour, exposed through getters only.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities;

import com.google.gson.annotations.SerializedName;

public class OptionalImagesPack{

	@SerializedName("landscape_web")
	private String landscapeWeb;

	@SerializedName("landscape_bgcolor")
	private String landscapeBgcolor;

	@SerializedName("landscape_app")
	private String landscapeApp;

	public String getLandscapeWeb(){
		return landscapeWeb;
	}

	public String getLandscapeBgcolor(){
		return landscapeBgcolor;
	}

	public String getLandscapeApp(){
		return landscapeApp;
	}
}
