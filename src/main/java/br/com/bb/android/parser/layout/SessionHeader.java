/*
 * Describes the styling of a section header read from JSON: font size, color, style and type, four
 * paddings and a background drawable color. Jackson builds it through the no-arg constructor and
 * the annotated setters, so keys that are absent keep the starting values. It has no margins.
 * getType returns SESSION_HEADER, the same tag Session returns.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link SessionHeader}. Header da secao.
 */
public class SessionHeader implements UIStyle {

    /**
     * None of the font fields has a default, so each is null until its key is present.
     */
    @JsonProperty("fontSize")
    private String mFontSize;

    @JsonProperty("fontColor")
    private String mFontColor;

    @JsonProperty("fontStyle")
    private String mFontStyle;

    @JsonProperty("fontType")
    private String mFontType;

    /**
     * Every padding defaults to "0dp". An explicit JSON null replaces the default through the
     * setter.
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
     * This class is keyed as backgroundDrawableColor, not backgroundColor as in Session. The field
     * is null when the key is missing.
     */
    @JsonProperty("backgroundDrawableColor")
    private String mBackgroundDrawableColor;

    public SessionHeader() {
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

    /**
     * Session returns the same tag, so the type value alone does not identify which class produced
     * it.
     */
    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.SESSION_HEADER;
    }

}
