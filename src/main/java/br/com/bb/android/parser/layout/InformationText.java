/*
 * Carries the text styling for an information text element, read from JSON by Jackson. It holds
 * the font size, color, style and type, four padding values, a hint flag and a background drawable
 * color. Jackson calls the no-arg constructor and then the annotated setters, so fields whose keys
 * are absent keep their starting values. getType reports INFORMATION_TEXT.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link InformationText}.
 */
public class InformationText implements UIStyle {

    /**
     * The four font fields have no defaults. Each stays null until its JSON key is present, so
     * callers must handle null.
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
     * Every padding starts as "0dp", so a missing key still yields a usable dimension string. An
     * explicit JSON null replaces it with null through the setter.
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
     * The JSON key is asHint, while the accessors are isHint and setHint. The primitive boolean
     * defaults to false when the key is absent.
     */
    @JsonProperty("asHint")
    private boolean mHint;

    /**
     * There is no default, so this is null unless backgroundDrawableColor appears. This class has
     * no plain backgroundColor field.
     */
    @JsonProperty("backgroundDrawableColor")
    private String mBackgroundDrawableColor;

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

    public boolean isHint() {
        return mHint;
    }

    /**
     * The key is named explicitly because the method name alone would map to hint, not asHint.
     */
    @JsonSetter("asHint")
    public void setHint(boolean hint) {
        this.mHint = hint;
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
        return UIStyleTypes.INFORMATION_TEXT;
    }
}
