/*
 * A CheckBox that carries a parsed Component and a Validation, exposes a name/value pair taken
 * from that Component, and acts as an observable source of BBEventType events. Observers are kept
 * in lists keyed by the event type each one reports through registerTo(). Adding the first
 * ON_CHECKED_CHANGE observer installs a BBEventCheckedChangeListener on the box, and notifyAll
 * passes a view and Bundle to every observer of one type.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import br.com.bb.android.components.event.BBEventCheckedChangeListener;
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

public class BPCheckBox extends CheckBox implements BBViewComponent, BBInputView, BBObservable{
	private static final String TAG = "BBSwitch";

	private Component mComponent;
	private Validation mValidation;

	/**
	 * Lists are created lazily per event type and keep registration order; they are never removed
	 * from the map, even when emptied.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
	private BBErrorView mErrorView;
	/**
	 * Ensures the checked-change listener is installed at most once per instance.
	 */
	private boolean mHasOnCheckedChangeListener = false;
	private boolean mSegmented = false;

	public BPCheckBox(Context context) {
		super(context);
	}

	public BPCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BPCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean hasInformationText(){
		return (mComponent != null) && mComponent.hasInformationText();
	}
	public Validation getValidation() {
		return mValidation;
	}

	public void setValidation(Validation validation) {
		this.mValidation = validation;
	}

	public Component getComponent() {
		return mComponent;
	}

	public void setComponent(Component component) {
		mComponent = component;
	}

	public boolean hasName() {
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
	}

	/**
	 * Requires a Component; with none set it throws NullPointerException. It is true only when the
	 * event list is non-null and non-empty.
	 */
	public boolean hashEvent() {
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
	}

	public List<Event> getEvents() {
		return mComponent.getEvents();
	}

	@Override
	public void addObserver(BBObserver observer) {
		// A type's list is created on first use. Adding the same observer twice stores it twice,
		// so it is notified twice. A null observer throws here; that exception is logged at debug
		// level and nothing is added.
		try {
			if (!mObservers.containsKey(observer.registerTo())) {
				mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
			}

			mObservers.get(observer.registerTo()).add(observer);

			// Only the first ON_CHECKED_CHANGE observer installs the listener. It replaces any
			// OnCheckedChangeListener set earlier and is not removed when observers are removed.
			if (!mHasOnCheckedChangeListener && observer.registerTo().equals(BBEventType.ON_CHECKED_CHANGE)) {
				setOnCheckedChangeListener(new BBEventCheckedChangeListener(this));
				mHasOnCheckedChangeListener = true;
			}
		} catch (Exception e) {
			BBLog.d(TAG, e.getMessage() + "");
		}
	}

	public void removeObserver(BBObserver observer) {
		try {
			// List.remove drops only the first equal entry, so an observer added twice needs two
			// removals.
			if (mObservers.containsKey(observer.registerTo())) {
				mObservers.get(observer.registerTo()).remove(observer);
			}
		} catch (Exception e) {
			BBLog.d(TAG, e.getMessage() + "");
		}
	}

	@Override
	public void notifyAll(View view, BBEventType registerTo, Bundle parameter) {
		// A type with no registered observers is a no-op; an exception thrown by one observer
		// stops the loop and reaches the caller.
		List<BBObserver> observers = mObservers.get(registerTo);
		if (observers != null) {
			for (BBObserver observer : observers) {
				observer.update(view, parameter);
			}
		}

	}
	@Override
	public String getName() {
		return hasName() ? getComponent().getName() : null;
	}

	@Override
	public String getValue() {
		// The value depends on the Component's own isSelected() flag, not on this box's
		// isChecked() state; an unnamed or unselected component yields null.
		return (hasName() && getComponent().isSelected()) ? getComponent().getValue() : null;
	}

	public void setSegmented(boolean segmented) {
		mSegmented = segmented;
	}

	
	public boolean isSegmented() {
		return mSegmented;
	}

	

	public void setErrorView(BBErrorView errorView) {
		mErrorView = errorView;
		
	}
	public BBErrorView getErrorView() {
		return mErrorView;
		
	}
}
