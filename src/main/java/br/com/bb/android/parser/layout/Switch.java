/*
 * Holds the styling of a switch control read from JSON: width, height, four paddings and the off
 * and on labels. Unlike most classes in this package, its fields have no m prefix, but Jackson
 * still maps them by the names in the annotations. Keys that are absent keep the starting values.
 * getType reports SWITCH.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link Switch}.
 */
public class Switch implements UIStyle {

    /**
     * Width and height have no defaults and remain null unless the JSON provides them.
     */
    @JsonProperty("width")
    private String width;

    @JsonProperty("height")
    private String height;

    /**
     * Each padding begins as "0dp", so a missing key still leaves a dimension string. A JSON null
     * set through the setter replaces it with null.
     */
    @JsonProperty("paddingTop")
    private String paddingTop = "0dp";

    @JsonProperty("paddingBottom")
    private String paddingBottom = "0dp";

    @JsonProperty("paddingRight")
    private String paddingRight = "0dp";

    @JsonProperty("paddingLeft")
    private String paddingLeft = "0dp";

    /**
     * The two label strings are null when their keys are absent, so callers must handle a switch
     * without labels.
     */
    @JsonProperty("textOff")
    private String textOff;

    @JsonProperty("textOn")
    private String textOn;

    public String getWidth() {
        return width;
    }

    @JsonSetter("width")
    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    @JsonSetter("height")
    public void setHeight(String height) {
        this.height = height;
    }

    public String getPaddingTop() {
        return paddingTop;
    }

    /**
     * The setter parameter has the same name as the field, which is why the assignment needs
     * this., without it the parameter would be assigned to itself.
     */
    @JsonSetter("paddingTop")
    public void setPaddingTop(String paddingTop) {
        this.paddingTop = paddingTop;
    }

    public String getPaddingBottom() {
        return paddingBottom;
    }

    @JsonSetter("paddingBottom")
    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public String getPaddingRight() {
        return paddingRight;
    }

    @JsonSetter("paddingRight")
    public void setPaddingRight(String paddingRight) {
        this.paddingRight = paddingRight;
    }

    public String getPaddingLeft() {
        return paddingLeft;
    }

    @JsonSetter("paddingLeft")
    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public String getTextOff() {
        return textOff;
    }

    @JsonSetter("textOff")
    public void setTextOff(String textOff) {
        this.textOff = textOff;
    }

    public String getTextOn() {
        return textOn;
    }

    @JsonSetter("textOn")
    public void setTextOn(String textOn) {
        this.textOn = textOn;
    }

    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.SWITCH;
    }

}
