/*
 * A Switch that carries a parsed Component and keeps observers grouped by event type. The first
 * ON_CHECKED_CHANGE observer installs one checked-change listener that wraps this switch, and
 * later observers only join the list. notifyAll hands the view and a Bundle to every observer of
 * the given type. getValue returns the Component's value only when the Component is named and
 * marked selected, so an unselected switch reports null.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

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

/**
 * Extended from {@link Switch} and implemented by {@link BBViewComponent}
 *
 */
public class BBSwitch
		extends Switch
		implements BBViewComponent,
		BBInputView,
		BBObservable {
	
	private static final String TAG = BBSwitch.class.getSimpleName();
	
	private Component mComponent;
	private Validation mValidation;
	/**
	 * Lists are created lazily on first registration; notifyAll for a type with no entry does
	 * nothing.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<>();
	/**
	 * Keeps the checked-change listener from being installed more than once.
	 */
	private boolean mHasOnCheckedChangeListener = false;
	private boolean mSegmented = false;
	private BBErrorView mErrorView;

	public BBSwitch(Context context) {
		super(context);
	}

	public BBSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Safe to call before setComponent: it returns false when no Component is set.
	 */
	public boolean hasInformationText() {
		return mComponent != null && mComponent.hasInformationText();
	}
	
	@Override
	public Validation getValidation() {
		return mValidation;
	}

	@Override
	public void setValidation(Validation mandatory) {
		this.mValidation = mandatory;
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
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName()) ? true
				: false;
	}

	@Override
	public boolean hashEvent() {
		// Requires a Component to be set, since mComponent is dereferenced without a null check.
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0 ? true : false;
	}

	@Override
	public List<Event> getEvents() {
		return mComponent.getEvents();
	}

	/**
	 * The observer is appended before the listener is installed, unlike BBSpinner. An exception
	 * here is caught and logged, and registering the same observer twice makes it notified twice.
	 */
	@Override
	public void addObserver(BBObserver observer) {
		try {
			if(!mObservers.containsKey(observer.registerTo())){
				mObservers.put(observer.registerTo(), new ArrayList<>());
			}
			mObservers.get(observer.registerTo()).add(observer);
			if (!mHasOnCheckedChangeListener
					&& observer.registerTo().equals(BBEventType.ON_CHECKED_CHANGE)) {
				setOnCheckedChangeListener(new BBEventCheckedChangeListener(this));
				mHasOnCheckedChangeListener = true;
			}
		} catch (Exception e) {
			BBLog.d(TAG, ""+e.getMessage());
		}
	}

	/**
	 * Removes only the first matching entry; the checked-change listener and its flag stay in
	 * place.
	 */
	@Override
	public void removeObserver(BBObserver observer) {
		try {
			if(mObservers.containsKey(observer.registerTo())){
				mObservers.get(observer.registerTo()).remove(observer);
			}
		} catch (Exception e) {
			BBLog.d(TAG, ""+e.getMessage());
		}
	}

	/**
	 * Iterates the live list, so update must not change the observers of that type while it runs.
	 */
	@Override
	public void notifyAll(View component, BBEventType eventType, Bundle bundle) {
		List<BBObserver> observers = mObservers.get(eventType);
		if (observers != null) {
			for (BBObserver observer : observers) {
				observer.update(component, bundle);
			}
		}
	}

	@Override
	public String getName() {
		return hasName() ? getComponent().getName() : null;
	}

	/**
	 * Example: a named Component with a value set but isSelected false yields null; once selected,
	 * the same Component yields its value.
	 */
	@Override
	public String getValue() {
		return hasName() && getComponent().isSelected() ? getComponent().getValue() : null;
	}

    @Override
    public void setSegmented(boolean segmented) {
        mSegmented = segmented;
    }
    
    @Override
    public boolean isSegmented () {
        return mSegmented;
    }

	@Override
	public void setErrorView(BBErrorView errorView) {
		mErrorView = errorView;
	}

	@Override
	public BBErrorView getErrorView() {
		return mErrorView;
	}
	
}
