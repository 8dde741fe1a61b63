/*
 * Holds the style values of a text field as read from JSON by Jackson: font size, color, style and
 * type, width, height, background drawable color and four paddings. All of them are kept as raw
 * strings, with no parsing or unit check. Each field and its setter carry the same JSON key, so
 * Jackson binds both to one property. getType tags the object as TEXT_FIELD within the UIStyle
 * family.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class TextField implements UIStyle 
{
	/*** FONTE ***/
	@JsonProperty("fontSize")
	private String mFontSize;
	@JsonProperty("fontColor")
	private String mFontColor;
	@JsonProperty("fontStyle")
	private String mFontStyle;
	@JsonProperty("fontType")
	private String mFontType;
	
	/*** ALTURA E LARGURA ***/
	@JsonProperty("width")
	private String mWidth;
	@JsonProperty("height")
	private String mHeight;
	
	/**
	 * Font, size and background values have no default and stay null when their key is absent from
	 * the JSON.
	 */
	@JsonProperty("backgroundDrawableColor")
	private String mBackgroundDrawableColor;
	
	/**
	 * The four paddings start as "0dp", so a JSON object lacking a padding key keeps that value.
	 * An explicit null in the JSON reaches the setter and replaces it with null.
	 */
	@JsonProperty("paddingTop")
	private String mPaddingTop = "0dp";
	@JsonProperty("paddingBottom")
	private String mPaddingBottom = "0dp";
	@JsonProperty("paddingRight")
	private String mPaddingRight = "0dp";
	@JsonProperty("paddingLeft")
	private String mPaddingLeft = "0dp";
	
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
	
	public String getBackgroundDrawableColor() {
		return mBackgroundDrawableColor;
	}
	
	@JsonSetter("backgroundDrawableColor")
	public void setBackgroundDrawableColor(String backgroundDrawableColor) {
		this.mBackgroundDrawableColor = backgroundDrawableColor;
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
	
	@JsonSetter("paddingBottom")
	public void setPaddingBottom(String paddingBottom) {
		this.mPaddingBottom = paddingBottom;
	}

	public String getPaddingRight() {
		return mPaddingRight;
	}
	
	@JsonSetter("paddingRight")
	public void setPaddingRight(String paddingRight) {
		this.mPaddingRight = paddingRight;
	}

	public String getPaddingLeft() {
		return mPaddingLeft;
	}

	@JsonSetter("paddingLeft")
	public void setPaddingLeft(String paddingLeft) {
		this.mPaddingLeft = paddingLeft;
	}
	
	/**
	 * This is a constant tag for the style kind and does not depend on any field value.
	 */
	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.TEXT_FIELD;
	}
}
