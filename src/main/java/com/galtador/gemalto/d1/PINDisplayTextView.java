package com.galtador.gemalto.d1;

import android.content.Context;
import android.util.AttributeSet;

import util.secure.view.SecureTextView2;

/**
 * Adds nothing to SecureTextView2 beyond exposing its three standard view constructors.
 */
public class PINDisplayTextView extends SecureTextView2 {


    public PINDisplayTextView(Context context) {
        super(context);
    }

    public PINDisplayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PINDisplayTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
