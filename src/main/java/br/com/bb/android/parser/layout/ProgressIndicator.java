/*
 * Holds one JSON-read style value for a progress indicator, its height string. The value stays
 * null unless the height key is present. getType reports PROGRESS_INDICATOR.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link ProgressIndicator}.
 */
public class ProgressIndicator implements UIStyle {

    @JsonProperty("height")
    private String mHeight;

    public String getHeight() {
        return mHeight;
    }

    @JsonSetter("height")
    public void setHeight(String height) {
        this.mHeight = height;
    }

    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.PROGRESS_INDICATOR;
    }
}
