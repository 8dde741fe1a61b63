/*
 * Holds the style of the top header as Jackson reads it from JSON: four margin strings, a
 * background color, a nested Title and a Borders object. Jackson builds the object through the
 * no-arg constructor and then calls the annotated setters for each key the JSON contains. Any key
 * that is left out keeps the field's initial value. getType tags the object as HEAD, so code
 * holding only a UIStyle can tell which kind it has.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link Head}. Header do topo.
 */
public class Head implements UIStyle {

    /**
     * Each margin starts as "0dp", so a header whose JSON leaves out a side still returns a value.
     * A JSON null goes through the setter and replaces the default with null.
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
     * This field has no default, so it stays null unless the JSON supplies backgroundColor.
     */
    @JsonProperty("backgroundColor")
    private String mBackgroundColor;

    @JsonProperty("title")
    private Title mTitle;

    /**
     * No Borders instance is created up front, so getBorders returns null when the JSON has no
     * borders key. Row starts with an empty Borders instead.
     */
    @JsonProperty("borders")
    private Borders mBorders;

    public Head() {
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

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    @JsonSetter("backgroundColor")
    public void setBackgroundColor(String backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public Title getTitle() {
        return mTitle;
    }

    @JsonSetter("title")
    public void setTitle(Title title) {
        this.mTitle = title;
    }

    public Borders getBorders() {
        return mBorders;
    }

    @JsonSetter("")
    public void setBorders(Borders borders) {
        this.mBorders = borders;
    }

    /**
     * This constant is the only thing that tells a Head apart from other UIStyle objects.
     */
    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.HEAD;
    }
}
