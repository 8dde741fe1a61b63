/*
 * Describes the style of a row read from JSON: four margins, a width, a height and a Borders
 * object. Jackson uses the no-arg constructor and the annotated setters, so absent keys keep their
 * initial values. getType reports ROW.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link Row}.
 */
public class Row implements UIStyle {

    /**
     * Each margin defaults to "0dp" and is only replaced when its key is present, or set to null
     * by an explicit JSON null.
     */
    @JsonProperty("marginTop")
    private String mMarginTop = "0dp";

    @JsonProperty("marginBottom")
    private String mMarginBottom = "0dp";

    @JsonProperty("marginLeft")
    private String mMarginLeft = "0dp";

    @JsonProperty("marginRight")
    private String mMarginRight = "0dp";

    /**
     * Width and height have no defaults and are null unless given.
     */
    @JsonProperty("width")
    private String mWidth;

    @JsonProperty("height")
    private String mHeight;

    /**
     * The field starts as an empty Borders, so getBorders is non-null when the JSON leaves out
     * borders. This differs from Head, where the field starts null. An explicit JSON null through
     * setBorders still makes it null.
     */
    @JsonProperty("borders")
    private Borders mBorders = new Borders();

    public Row() {
    }

    public String getMarginTop() {
        return mMarginTop;
    }

    @JsonSetter("marginTop")
    public void setMarginTop(String marginTop) {
        this.mMarginTop = marginTop;
    }

    public String getMarginBottom() {
        return mMarginBottom;
    }

    @JsonSetter("marginBottom")
    public void setMarginBottom(String marginBottom) {
        this.mMarginBottom = marginBottom;
    }

    public String getMarginLeft() {
        return mMarginLeft;
    }

    @JsonSetter("marginLeft")
    public void setMarginLeft(String marginLeft) {
        this.mMarginLeft = marginLeft;
    }

    public String getMarginRight() {
        return mMarginRight;
    }

    @JsonSetter("marginRight")
    public void setMarginRight(String marginRight) {
        this.mMarginRight = marginRight;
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

    public Borders getBorders() {
        return mBorders;
    }

    @JsonSetter("")
    public void setBorders(Borders borders) {
        this.mBorders = borders;
    }

    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.ROW;
    }
}
