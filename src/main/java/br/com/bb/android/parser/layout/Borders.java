/*
 * Groups four Border objects for the top, bottom, left and right edges, reported as the BORDERS
 * kind of UIStyle. Each edge starts as a new Border with its own defaults, so an edge missing from
 * the JSON still yields a usable object. An explicit JSON null goes through the setter and stores
 * null. Getters hand back the stored instances themselves, so changing one changes this object.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Borders implements UIStyle {
	
	@JsonProperty("top")
	private Border mTop = new Border();
	
	@JsonProperty("bottom")
	private Border mBottom = new Border();
	
	@JsonProperty("left")
	private Border mLeft = new Border();
	
	@JsonProperty("right")
	private Border mRight = new Border();

	public Border getTop() {
		return mTop;
	}

	@JsonSetter("top")
	public void setTop(Border top) {
		this.mTop = top;
	}

	public Border getBottom() {
		return mBottom;
	}

	@JsonSetter("bottom")
	public void setBottom(Border bottom) {
		this.mBottom = bottom;
	}

	public Border getLeft() {
		return mLeft;
	}

	@JsonSetter("left")
	public void setLeft(Border left) {
		this.mLeft = left;
	}

	public Border getRight() {
		return mRight;
	}

	@JsonSetter("right")
	public void setRight(Border right) {
		this.mRight = right;
	}

	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.BORDERS;
	}
	
}
