/*
 * Holds a style string read from the JSON key style and reports itself as the ACTIONBAR kind of
 * UIStyle.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActionBar implements UIStyle {

	@JsonProperty("style")
	private String style;

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.ACTIONBAR;
	}

}
