/*
 * Adds nothing to AppCompatTextView; its one constructor takes a context and XML attributes for
 * inflation.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The SDK's text view. */
public class VuTextView extends AppCompatTextView {
    public VuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
