/*
 * Bridges Android's checked-change callback to the observable: each toggle is packed into a Bundle
 * under "checked" and broadcast as ON_CHECKED_CHANGE with the button as source.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.widget.CompoundButton;

import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;

public class BBEventCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	private BBObservable mBBObservable;

	public BBEventCheckedChangeListener(BBObservable bbObservable) {
		if (bbObservable == null) {
			throw new IllegalArgumentException("bbObservable = null");
		}
		mBBObservable = bbObservable;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Bundle bundle = new Bundle();
		// Observers such as the switch updater read this exact key.
		bundle.putBoolean("checked", isChecked);
		mBBObservable.notifyAll(buttonView, BBEventType.ON_CHECKED_CHANGE, bundle);
	}

}
