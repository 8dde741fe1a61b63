/*
 * Resolves the primarySOP colour once, from the constructor's context. Every fill, edge and text
 * colour, whether default, active or disabled, returns that one value, so the bar looks the same
 * in each state. The Context arguments of those methods are not read.
 */
package com.drareza.vision;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;
import com.drareza.vuonboardingsdk.R;

/** Brand of the selfie screen's horizontal progress bar: the SDK's primary colour. */
public class ProgressBarBrand implements BootstrapBrand {
    private final int color;

    public ProgressBarBrand(Context context) {
        // Cached as an int, so a later theme or configuration change does not reach this instance.
        color = ContextCompat.getColor(context, R.color.primarySOP);
    }

    @Override public int defaultFill(Context context) { return color; }
    @Override public int defaultEdge(Context context) { return color; }
    @Override public int defaultTextColor(Context context) { return color; }
    @Override public int activeFill(Context context) { return color; }
    @Override public int activeEdge(Context context) { return color; }
    @Override public int activeTextColor(Context context) { return color; }
    @Override public int disabledFill(Context context) { return color; }
    @Override public int disabledEdge(Context context) { return color; }
    @Override public int disabledTextColor(Context context) { return color; }
    @Override public int getColor() { return color; }
}
