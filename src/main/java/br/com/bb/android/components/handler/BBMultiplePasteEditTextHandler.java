/*
 * Keeps a list of watched edit texts and handles a paste into one of them. When the target has a
 * mask, only digits are kept, cut to the mask's length once separators are removed. The text is
 * then set and the keyboard closed through the first watched component's activity.
 */
package br.com.bb.android.components.handler;

import android.app.Activity;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BBMultiplePasteEditTextHandler implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private List<BBEditText> bbEditTextObservers = new ArrayList<BBEditText>();

	public void addComponentWatched(BBViewComponent component) {
		bbEditTextObservers.add((BBEditText) component);
	}

	/**
	 * Sets the pasted text, limited to the digits that fit the component mask, and closes the keyboard.
	 */
	public void notifyPaste(CharSequence s, BBEditText tv) {
		if (tv.getComponent() != null && !StringUtil.isEmptyString(tv.getComponent().getMask())) {
			CharSequence numbers = StringUtil.retrieveOnlyNumbers(s.toString());
			// Example: a mask "999.999-99" becomes "99999999", which allows eight digits.
			String mask = clearSeparators(tv.getComponent().getMask());
			s = getUsingChars(numbers, mask);
			numbers.subSequence(s.length(), numbers.length());
		}

		tv.setText(s);
		// Requires at least one watched component whose context is an Activity; with an empty list
		// this throws IndexOutOfBoundsException.
		AndroidUtil.closeKeyboard((Activity) bbEditTextObservers.get(0).getContext());

	}

	private CharSequence getUsingChars(CharSequence s, String mask) {
		// Input no longer than the mask is returned as it is.
		if (s.length() > mask.length()) {
			s = s.subSequence(0, mask.length());
		}
		return s;
	}

	private String clearSeparators(String mask) {
		final String[] separators = { ".", "-", " ", "/", "\\", "\n" };
		for (String separator : separators) {
			mask = mask.replace(separator, "");
		}
		return mask;
	}

}
