/*
 * Supplies the Bootstrap button with colours that are the same whether the button is at rest,
 * pressed or disabled, so its look never changes with state.
 */
package com.drareza.vision;

import android.content.Context;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

/** Brand of the selfie screen's close button: transparent fill, the given text and border colours. */
public class CloseButtonBrand implements BootstrapBrand {
    /**
     * Both colours are 0 until their setters run.
     */
    private int textColor;
    private int borderColor;

    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }

    /**
     * Every fill returns 0, which as an ARGB colour is fully transparent. getColor reports the
     * text colour.
     */
    @Override public int defaultFill(Context context) { return 0; }
    @Override public int defaultEdge(Context context) { return borderColor; }
    @Override public int defaultTextColor(Context context) { return textColor; }
    @Override public int activeFill(Context context) { return 0; }
    @Override public int activeEdge(Context context) { return borderColor; }
    @Override public int activeTextColor(Context context) { return textColor; }
    @Override public int disabledFill(Context context) { return 0; }
    @Override public int disabledEdge(Context context) { return borderColor; }
    @Override public int disabledTextColor(Context context) { return textColor; }
    @Override public int getColor() { return textColor; }
}
