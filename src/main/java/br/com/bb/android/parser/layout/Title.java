/*
 * Holds a title's width, height and font size, color, style and type as raw strings read from JSON
 * by Jackson, with each field and its setter sharing one key. Unlike the text field style it has
 * no padding or background values, and every field stays null when its key is absent. getType tags
 * it as TITLE.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Title implements UIStyle {
	/**
	 * TAMANHO
	 */
	@JsonProperty("width")
	private String mWidth;
	@JsonProperty("height")
	private String mHeight;

	/*** FONTE ***/
	@JsonProperty("fontSize")
	private String mFontSize;
	@JsonProperty("fontColor")
	private String mFontColor;
	@JsonProperty("fontStyle")
	private String mFontStyle;
	@JsonProperty("fontType")
	private String mFontType;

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

	/**
	 * This is a fixed tag that tells this style apart from the other UIStyle kinds, whatever its
	 * field values.
	 */
	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.TITLE;
	}
}
