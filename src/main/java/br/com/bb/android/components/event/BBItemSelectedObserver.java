/*
 * Handles an item selection by finding the events to fire and running each through a BBGatlingGun
 * on the screen form. Events come from the trigger first; only when it has none does the observer
 * fall back to the selected option's own events, recording the selection on the component as it
 * does so.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.parser.Option;

import java.util.List;

public class BBItemSelectedObserver implements BBObserver {

	private BBEventTrigger mBBEventTrigger;
	private BBViewComponent mBBViewComponent;
	private ScreenForm mScreenForm;

	public BBItemSelectedObserver(BBViewComponent bbViewComponent,
			BBEventTrigger bbEventTrigger, ScreenForm screenForm) {
		mBBViewComponent = bbViewComponent;
		mBBEventTrigger = bbEventTrigger;
		mScreenForm = screenForm;
	}

	@Override
	public void update(View view, Bundle bundle) {
		// A missing "position" reads as 0.
		int pos = bundle.getInt("position");
        try {
            List<Event> events = mBBEventTrigger.getEvents();
            if (events == null || events.isEmpty()) {

                Option option = null;
                if (mBBViewComponent.getComponent().getOptions() != null && !mBBViewComponent.getComponent().getOptions().isEmpty()){
                    // The position is used directly as a list index; a position past the end
                    // throws, and the catch below logs it.
                    option = mBBViewComponent.getComponent().getOptions().get(pos);
                    Component component = mBBViewComponent.getComponent();
                    // The stored value is one-based: position 0 stores "1", position 2 stores "3".
                    component.setValue(""+(pos+1));
                }
                // With no options, or none selected, the event list becomes null and the check
                // below returns.
                events = option != null ? option.getEvents() : null;
            }
			if (events == null || events.isEmpty()) {
				return;
			}
			// Muda o estado visual de outros componentes
			BBGatlingGun gun = new BBGatlingGun(mScreenForm);
			for (Event event : events) {
				gun.shootAtTargets(event);
			}
		} catch (Exception ex) {
            // Any failure is logged at error level with the exception attached and not rethrown.
            BBLog.e("BBItemSelectedObserver", "", ex);
		}
	}

	@Override
	public BBEventType registerTo() {
		return BBEventType.ON_ITEM_SELECTED;
	}

}
