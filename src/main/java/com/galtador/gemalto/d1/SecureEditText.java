/*
 * Subclass of CustomView that only forwards the three standard Android view constructors, so it
 * can be declared in XML layouts.
 */
package com.galtador.gemalto.d1;

import android.content.Context;
import android.util.AttributeSet;

import util.secure.view.CustomView;

public class SecureEditText extends CustomView {

    public SecureEditText(Context context) {
        super(context);
    }

    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
