/*
 * Adds nothing to AppCompatButton; its one constructor takes a context and XML attributes for
 * inflation.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The SDK's button. */
public class VuButton extends AppCompatButton {
    public VuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
