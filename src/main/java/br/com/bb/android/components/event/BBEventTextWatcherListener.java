/*
 * Watches text edits and, once each change is applied, broadcasts the full current text as
 * ON_VALUE_CHANGE; only the after-change callback does any work.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;

public class BBEventTextWatcherListener implements TextWatcher {

	private BBObservable mBBObservable;
	
	public BBEventTextWatcherListener(BBObservable bbObservable) {
		if (bbObservable == null) {
			throw new IllegalArgumentException("bbObservable = null");
		}
		mBBObservable = bbObservable;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		Bundle bundle = new Bundle();
		// A null editable is sent as a null "text", which the edit text updater's getString with a
		// default turns into an empty string.
		bundle.putString("text", 
				editable != null ? editable.toString() : null);
		// When the observable is itself a BBEditText it is passed as the source view; otherwise
		// the source is null.
		if (mBBObservable instanceof BBEditText) {
			mBBObservable.notifyAll((BBEditText) mBBObservable, 
					BBEventType.ON_VALUE_CHANGE, bundle);
		} else {
			mBBObservable.notifyAll(null, BBEventType.ON_VALUE_CHANGE, bundle);
		}
	}

}
