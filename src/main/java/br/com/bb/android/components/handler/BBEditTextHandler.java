/*
 * Attaches two listeners to an edit-text component. A text watcher formats input using the
 * component's mask, rule and keyboard type, and a focus listener runs the screen's form validator
 * on the text when focus is lost.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.KeyboardType;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Rule;

public class BBEditTextHandler implements ComponentHandlerInterface{

	@Override
	public void handleBehavior(Context context,BBViewComponent mBBViewComponent, ScreenTree mScreenTree) {
		final BBEditText mBBEditText = (BBEditText) mBBViewComponent;

		mBBEditText.addTextChangedListener(new BBEditTextWatcherFormatter(mBBEditText));
		// The ScreenFormValidator is taken from the screen tree at setup time, not when focus
		// changes.
		mBBEditText.setOnFocusChangeListener(new BBEditTextFocusChangeValidator(mBBEditText, mScreenTree.getScreenFormValidator()));
	}

	private class BBEditTextWatcherFormatter extends BBTextWatcherFormatter {
		
		private BBEditText mBBEditText;
		
		/**
		 * Construtor
		 */
		public BBEditTextWatcherFormatter(BBEditText mBBEditText) {
			this.mBBEditText = mBBEditText;
		}
		
		@Override
		protected String getMask() {
			return mBBEditText.getComponent().getMask();
		}

		@Override
		public void setSelection(int index) {
			mBBEditText.setSelection(index);
		}
		
		@Override
		public Rule getRule() {
			return mBBEditText.getComponent().getRule();
		}
		
		@Override
		public View getView() {
			return mBBEditText;
		}
		
		@Override
		public KeyboardType getKeyboardType() {
			// Maps the component's keyboard type value to a KeyboardType through
			// retrieveKeyboardType.
			return KeyboardType.retrieveKeyboardType(mBBEditText.getComponent().getKeyboardType());
		}

		@Override
		protected EditText getNextFocus() {
			return null;
		}
		
		@Override
		public boolean isToPassFocus() {
			return true;
		}
		
	}

	private class BBEditTextFocusChangeValidator extends BBFocusChangeValidator {
		
		private BBEditText mBBEditText;
		private ScreenFormValidator mScreenFormValidator;
		
		/**
		 * Construtor
		 */
		public BBEditTextFocusChangeValidator(BBEditText mBBEditText, ScreenFormValidator mScreenFormValidator) {
			// The superclass gets the same edit text with its error view. It calls obtainValue and
			// handleValidations only on focus loss, and only when the component is non-null.
			super(mBBEditText, mBBEditText.getErrorView());
			this.mBBEditText = mBBEditText;
			this.mScreenFormValidator = mScreenFormValidator;
		}


		@Override
		protected String obtainValue() {
			// Null and empty text both yield "", so validation always receives a non-null string.
			if (mBBEditText.getText() == null || mBBEditText.getText().length() == 0) {
				return "";
			} else {
				return this.mBBEditText.getText().toString();
			}
		}
		
		@Override
		protected ScreenFormValidator getScreenFormValidator() {
			return this.mScreenFormValidator;
		}
		
	}

}
