/*
 * Forwards adapter selections to the observable as ON_ITEM_SELECTED, carrying the chosen position
 * and row id in a Bundle.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;

public class BBEventItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private BBObservable mBBObservable;
	
	public BBEventItemSelectedListener(BBObservable bbObservable) {
		if (bbObservable == null) {
			throw new IllegalArgumentException("bbObservable = null");
		}
		mBBObservable = bbObservable;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		Bundle bundle = new Bundle();
		// Observers use "position" as an index into the component's option list.
		bundle.putInt("position", pos);
		bundle.putLong("id", id);
		mBBObservable.notifyAll(view, BBEventType.ON_ITEM_SELECTED, bundle);
	}

	/**
	 * Clearing the selection broadcasts nothing, so observers keep the last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
