/*
 * Turns a view click into an ON_CLICK broadcast on the given observable, with an empty bundle
 * since a click carries no data.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;

public class BBEventClickListener implements View.OnClickListener {
	
    private final static String TAG = "BBEventClickListener";
	
	private BBObservable mBBObservable;

	public BBEventClickListener(BBObservable bbObservable) {
		if (bbObservable == null) {
			throw new IllegalArgumentException("bbObservable = null");
		}
		mBBObservable = bbObservable;
	}

	@Override
	public void onClick(View view) {
		// Exceptions from any observer are caught and logged at info level, so a failing observer
		// does not break the click dispatch.
		try {
			Bundle bundle = new Bundle();
			mBBObservable.notifyAll(view, BBEventType.ON_CLICK, bundle);
		} 
		catch (Exception ex) {
		    BBLog.i(TAG +  ".onClick(View)", "" + ex.getMessage());
		}
	}
}
