package br.com.bb.android.app.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner of the login and access forms (document type, security questions).
 */
public class BPSpinner extends Spinner {

	public BPSpinner(Context context) {
		super(context);
	}

	public BPSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BPSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
