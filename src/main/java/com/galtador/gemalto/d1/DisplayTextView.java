/*
 * Android text view that inherits all of its behaviour from SecureTextView. It adds only the three
 * standard view constructors and overrides of insecureCopyToClipboard and wipe, and each override
 * simply calls the superclass.
 */
package com.galtador.gemalto.d1;

import android.content.Context;
import android.util.AttributeSet;

import util.secure.view.SecureTextView;

public class DisplayTextView extends SecureTextView {


    public DisplayTextView(Context context) {
        super(context);
    }

    public DisplayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void insecureCopyToClipboard() {
        super.insecureCopyToClipboard();
    }

    @Override
    public void wipe() {
        super.wipe();
    }
}
