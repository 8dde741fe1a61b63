/*
 * A BBEditText with no added behaviour: its three constructors pass straight to BBEditText, so it
 * keeps that class's component, validation and observer handling.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;

public class BBDatePicker extends BBEditText {

    public BBDatePicker(Context context) {
        super(context);
    }

    public BBDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
