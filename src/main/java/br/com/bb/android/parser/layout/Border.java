/*
 * Describes one edge as a color string and a density string, reported as the BORDER kind of
 * UIStyle. The field initializers give "#ffffff" and "0dp", so a JSON object lacking either key
 * keeps that default instead of null.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Border  implements UIStyle {
	
	@JsonProperty("color")
	private String mColor = "#ffffff";

	@JsonProperty("density")
	private String mDensity = "0dp";
	
	public String getColor() {
		return mColor;
	}

	@JsonSetter("color")
	public void setColor(String color) {
		this.mColor = color;
	}

	public String getDensity() {
		return mDensity;
	}

	@JsonSetter("density")
	public void setDensity(String density) {
		this.mDensity = density;
	}

	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.BORDER;
	}

}
