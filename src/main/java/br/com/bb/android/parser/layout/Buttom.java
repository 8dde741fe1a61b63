/*
 * Holds font, padding, size and weight settings as strings read from JSON, and reports itself as
 * the BOTTOM kind of UIStyle. The four paddings and the weight start at "0dp", so keys missing
 * from the JSON keep that value, while the font settings, width and height stay null. Weight has
 * no @JsonSetter, but its @JsonProperty field still maps it from the key weight.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Buttom implements UIStyle {

	@JsonProperty("fontSize")
	private String mFontSize;

	@JsonProperty("fontColor")
	private String mFontColor;

	@JsonProperty("fontStyle")
	private String mFontStyle;

	@JsonProperty("fontType")
	private String mFontType;

	@JsonProperty("paddingTop")
	private String mPaddingTop = "0dp";

	@JsonProperty("paddingBottom")
	private String mPaddingBottom = "0dp";

	@JsonProperty("paddingRight")
	private String mPaddingRight = "0dp";

	@JsonProperty("paddingLeft")
	private String mPaddingLeft = "0dp";

	@JsonProperty("width")
	private String mWidth;
	
	@JsonProperty("height")
	private String mHeight;
	
	@JsonProperty("weight")
	private String mWeight = "0dp";

	public String getFontSize() {
		return mFontSize;
	}

	@JsonSetter("fontSize")
	public void setFontSize(String fontSize) {
		this.mFontSize = fontSize;
	}

	public String getFontColor() {
		return mFontColor;
	}

	@JsonSetter("fontColor")
	public void setFontColor(String fontColor) {
		this.mFontColor = fontColor;
	}

	public String getFontStyle() {
		return mFontStyle;
	}

	@JsonSetter("fontStyle")
	public void setFontStyle(String fontStyle) {
		this.mFontStyle = fontStyle;
	}

	public String getFontType() {
		return mFontType;
	}

	@JsonSetter("fontType")
	public void setFontType(String fontType) {
		this.mFontType = fontType;
	}

	public String getPaddingTop() {
		return mPaddingTop;
	}

	@JsonSetter("paddingTop")
	public void setPaddingTop(String paddingTop) {
		this.mPaddingTop = paddingTop;
	}

	public String getPaddingBottom() {
		return mPaddingBottom;
	}

	/**
	 * The parameter is named for a margin, but the value goes into the bottom padding field, which
	 * is read from the key paddingBottom.
	 */
	@JsonSetter("paddingBottom")
	public void setPaddingBottom(String marginBottom) {
		this.mPaddingBottom = marginBottom;
	}

	public String getPaddingRight() {
		return mPaddingRight;
	}

	@JsonSetter("paddingRight")
	public void setPaddingRight(String marginRight) {
		this.mPaddingRight = marginRight;
	}

	public String getPaddingLeft() {
		return mPaddingLeft;
	}

	@JsonSetter("paddingLeft")
	public void setPaddingLeft(String marginLeft) {
		this.mPaddingLeft = marginLeft;
	}

	public String getWidth() {
		return mWidth;
	}

	@JsonSetter("width")
	public void setWidth(String width) {
		this.mWidth = width;
	}

	public String getHeight() {
		return mHeight;
	}

	@JsonSetter("height")
	public void setHeight(String height) {
		this.mHeight = height;
	}

	public String getWeight() {
		return mWeight;
	}

	public void setWeight(String weight) {
		this.mWeight = weight;
	}

	/**
	 * Reports BOTTOM, so code that branches on getType treats this object as that kind.
	 */
	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.BOTTOM;
	}

}
