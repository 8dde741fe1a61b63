/*
 * Adds no behaviour to BootstrapProgressBar; its one constructor is the one used when inflating
 * from layout XML.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.util.AttributeSet;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;

/** The selfie screen's horizontal progress bar. */
public class CustomBootstrapProgressBar extends BootstrapProgressBar {
    public CustomBootstrapProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
