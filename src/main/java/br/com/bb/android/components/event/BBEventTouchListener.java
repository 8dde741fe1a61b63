/*
 * Broadcasts each touch as ON_TOUCH with an empty bundle, logging rather than propagating any
 * observer failure.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;

public class BBEventTouchListener implements View.OnTouchListener {
	
    private final static String TAG = "BBEventTouchListener";
	
	private BBObservable mBBObservable;

	public BBEventTouchListener(BBObservable bbObservable) {
		if (bbObservable == null) {
			throw new IllegalArgumentException("bbObservable = null");
		}
		mBBObservable = bbObservable;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		try {
			Bundle bundle = new Bundle();
			mBBObservable.notifyAll(view, BBEventType.ON_TOUCH, bundle);
		} 
		catch (Exception ex) {
		    BBLog.i(TAG + ".onTouch(View, MotionEvent)", "" + ex.getMessage());
		}
		// Returning false leaves the touch unconsumed, so the view's own touch handling still runs
		// after the observers.
		return false;
	}

}
