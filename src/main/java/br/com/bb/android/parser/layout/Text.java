/*
 * Carries the styling of a plain text element read from JSON: font size, style and type, four
 * paddings and a background drawable color. Jackson builds it with the no-arg constructor and then
 * calls the annotated setters for each key present. Any key left out keeps the field's initial
 * value. getType reports TEXT.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link Text}.
 */
public class Text implements UIStyle {

    /**
     * The font fields have no defaults and are null until given. This class has no fontColor
     * field, unlike InformationText, so a fontColor key in the JSON has no field or setter here to
     * receive it.
     */
    @JsonProperty("fontSize")
    private String mFontSize;

    @JsonProperty("fontStyle")
    private String mFontStyle;

    @JsonProperty("fontType")
    private String mFontType;

    /**
     * Paddings default to "0dp", so text without padding keys still returns dimension strings. An
     * explicit JSON null overwrites the default.
     */
    @JsonProperty("paddingTop")
    private String mPaddingTop = "0dp";

    @JsonProperty("paddingBottom")
    private String mPaddingBottom = "0dp";

    @JsonProperty("paddingRight")
    private String mPaddingRight = "0dp";

    @JsonProperty("paddingLeft")
    private String mPaddingLeft = "0dp";

    /**
     * The value is null unless the JSON has backgroundDrawableColor, and no plain backgroundColor
     * key is read here.
     */
    @JsonProperty("backgroundDrawableColor")
    private String mBackgroundDrawableColor;

    public Text() {
    }

    public String getFontSize() {
        return mFontSize;
    }

    @JsonSetter("fontSize")
    public void setFontSize(String fontSize) {
        this.mFontSize = fontSize;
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

    public String getBackgroundDrawableColor() {
        return mBackgroundDrawableColor;
    }

    @JsonSetter("backgroundDrawableColor")
    public void setBackgroundDrawableColor(String backgroundDrawableColor) {
        this.mBackgroundDrawableColor = backgroundDrawableColor;
    }

    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.TEXT;
    }

}
