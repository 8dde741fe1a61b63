/*
 * A SeekBar that carries a parsed Component and acts as an observable event source. Observers are
 * stored in one list per event type, and notifyAll calls update on each observer registered for
 * the given type, in the order they were added. Unlike BBRelativeLayout, adding observers installs
 * no listener on the bar. The bar also stores validation, segmented state and a listener-blocked
 * flag, which it only holds for callers.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBSeekBar extends SeekBar implements BBViewComponent,BBEventTrigger, BBObservable {

	public static final String TAG = "BBValueTransferBar";
	private boolean mSegmented = false;
	private Validation mValidation;
	/**
	 * One list per event type, created on the first addObserver for that type; lists are never
	 * removed.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
	private Component mComponent;
	//para bloquear o listener
	private boolean mListenerBlocked;

    public BBSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BBSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBSeekBar(Context context) {
		super(context);
	}



	@Override
	public void addObserver(BBObserver observer) {
		try{
			if(!mObservers.containsKey(observer.registerTo())){
				mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
			}
			// There is no duplicate check, so an observer added twice is notified twice. Any
			// exception, such as one from a null observer, is caught and only logged.
			mObservers.get(observer.registerTo()).add(observer);
		}catch (Exception e){
			BBLog.d(TAG, e.getMessage() +"");
		}
	}
	
	@Override
	public void removeObserver(BBObserver observer) {
		try{
			if(mObservers.containsKey(observer.registerTo())){
				// Removes only the first matching entry.
				mObservers.get(observer.registerTo()).remove(observer);
			}
		}catch (Exception e){
			BBLog.d(TAG, e.getMessage() + "");
		}
	}
	
	@Override
	public void notifyAll(View viewComponent, BBEventType eventType, Bundle bundle) {
			// A type with no observers yields null, and no call is made. Observers must not change
			// this type's list from update, because the list is iterated directly.
			List<BBObserver> observers = this.mObservers.get(eventType);
			if(observers != null){
				for (BBObserver observer : observers){
					observer.update(viewComponent, bundle);
				}
			}
	}
	
	@Override
	public boolean hashEvent() {
		// mComponent must be set before this is called. Returns true only when the event list is
		// non-null and non-empty.
		return (this.mComponent.getEvents() != null && this.mComponent.getEvents().size() > 0);
	}

	@Override
	public List<Event> getEvents() {
		return this.mComponent.getEvents();
	}

	@Override
	public Validation getValidation() {
		return this.mValidation;
	}

	@Override
	public void setValidation(Validation validation) {
		this.mValidation = validation;
	}

	@Override
	public Component getComponent() {
		return mComponent;
	}

	@Override
	public void setComponent(Component component) {
		this.mComponent = component;
	}

	@Override
	public boolean hasName() {
		return getComponent() != null && ! StringUtil.isEmptyString(getComponent().getName());
	}

	@Override
	public void setSegmented(boolean segmented) {
		this.mSegmented = segmented;
		
	}

	@Override
	public boolean isSegmented() {
		return this.mSegmented;
	}

	public boolean ismListenerBlocked() {
		return mListenerBlocked;
	}

	public void setmListenerBlocked(boolean listenerBlocked) {
		// This class only stores the flag. Code that handles the bar's events has to check it
		// through ismListenerBlocked.
		this.mListenerBlocked = listenerBlocked;
	}
}
