/*
 * Subclass of SecurePinTextView that only forwards the three standard Android view constructors,
 * so all PIN display behaviour comes from the superclass.
 */
package com.galtador.gemalto.d1;

import android.content.Context;
import android.util.AttributeSet;

import util.secure.view.SecurePinTextView;

public class PINDisplayTextView extends SecurePinTextView {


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
