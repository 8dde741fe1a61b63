/*
 * Reacts to a checked-state change by firing every event its trigger supplies through a
 * BBGatlingGun built on the screen form, which changes the state of other components on the
 * screen. Registers for ON_CHECKED_CHANGE.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Event;

import java.util.List;

public class BBCheckedChangeObserver implements BBObserver {
	
	private BBEventTrigger mBBEventTrigger;
	private BBViewComponent mBBViewComponent;
	private ScreenForm mScreenForm;
	
	public BBCheckedChangeObserver(BBViewComponent bbViewComponent, 
			BBEventTrigger bbEventTrigger, ScreenForm screenForm) {
		mBBViewComponent = bbViewComponent;
		mBBEventTrigger = bbEventTrigger;
		mScreenForm = screenForm;
	}

	@Override
	public void update(View view, Bundle bundle) {
		bundle.getBoolean("checked", false);
		try {
			List<Event> events = mBBEventTrigger.getEvents();
			// With no events there is nothing to fire, so the method returns before building a
			// gun.
			if (events == null || events.isEmpty()) {
				return;
			}
			// Muda o estado visual de outros componentes
			BBGatlingGun gun = new BBGatlingGun(mScreenForm);
			for (Event event : events) {
				gun.shootAtTargets(event);
			}
		} catch (Exception ex) {
			// Any failure, including a null trigger or a null form rejected by BBGatlingGun, is
			// only logged at debug level and never propagated.
			BBLog.d("", "" + ex.getMessage());
		}
	}

	@Override
	public BBEventType registerTo() {
		return BBEventType.ON_CHECKED_CHANGE;
	}

}
