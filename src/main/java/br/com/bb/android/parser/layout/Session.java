/*
 * Holds the styling for a section header read from JSON: font settings, four paddings, four
 * margins and a background color. Jackson creates the object with the no-arg constructor and then
 * calls the annotated setter for each key present. Values that are not in the JSON keep their
 * initial state. getType returns SESSION_HEADER, the same tag that SessionHeader returns, so code
 * that dispatches on the type alone cannot tell the two classes apart.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link Session}. Header da secao.
 */
public class Session implements UIStyle {

    /**
     * The font fields have no default values and remain null until their keys appear.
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
     * Paddings start at "0dp" so that absent keys still give a dimension string. A JSON null
     * passed through the setter overwrites the default with null.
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
     * Margins follow the same rule as the paddings: "0dp" unless the JSON supplies a value. This
     * class has both paddings and margins, which SessionHeader does not.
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
     * Unlike SessionHeader, which uses backgroundDrawableColor, this class reads a plain
     * backgroundColor key. The field is null when that key is absent.
     */
    @JsonProperty("backgroundColor")
    private String mBackgroundColor;

    public Session() {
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

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    @JsonSetter("backgroundColor")
    public void setBackgroundColor(String background) {
        this.mBackgroundColor = background;
    }

    /**
     * The tag is shared with SessionHeader, so any code that switches on it must cope with
     * receiving either class.
     */
    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.SESSION_HEADER;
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
}
