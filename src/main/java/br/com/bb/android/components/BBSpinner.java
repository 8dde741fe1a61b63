/*
 * A Spinner that carries a parsed Component and keeps observers grouped by event type. addObserver
 * creates the list for an observer's type the first time that type appears. For item-selected and
 * click types, it also installs one platform listener that wraps this spinner, and boolean flags
 * stop later registrations from replacing it. notifyAll hands the view and a Bundle to every
 * observer listed under the given type. Name and value are read from the Component and come back
 * null when it has no name. setDataSource passes the new source to the change listener when one is
 * set.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;

import br.com.bb.android.components.event.BBEventClickListener;
import br.com.bb.android.components.event.BBEventDataSourceChangeListener;
import br.com.bb.android.components.event.BBEventItemSelectedListener;
import br.com.bb.android.components.handler.BBFocusChangeValidator;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extended from {@link android.widget.Spinner} and implemented by {@link BBBaseSpinner}
 */
public class BBSpinner
		extends Spinner
		implements BBBaseSpinner {
	
	private static final String TAG = BBSpinner.class.getSimpleName();
	
	private Validation mValidation;
	private Component mComponent;
	/**
	 * Observer lists are created lazily by addObserver, so notifyAll for a type that was never
	 * registered finds no entry and does nothing.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<>();
	/**
	 * Set once the first ON_ITEM_SELECTED observer has installed the item-selected listener, so
	 * later observers of that type only join the list.
	 */
	private boolean mHasOnItemSelectedListener = false;
	private boolean mHasOnClickListener = false;
	private boolean mSegmented = false;
	private String mDataSource;
	private BBEventDataSourceChangeListener mDataSourceChangeListener;
	private BBErrorView mErrorView;
	
	public BBSpinner(Context context) {
		super(context);
	}

	public BBSpinner(Context context, int mode) {
		super(context, mode);
	}

	public BBSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BBSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
		super(context, attrs, defStyleAttr, mode);
	}
	
	public Validation getValidation() {
		return mValidation;
	}
	public void setValidation(Validation mandatory) {
		this.mValidation = mandatory;
	}
	public Component getComponent() {
		return mComponent;
	}
	public void setComponent(Component component) {
		this.mComponent = component;
	}
	/**
	 * Writes straight to the Component, so setComponent must have been called first or this throws
	 * NullPointerException.
	 */
	public void setValue(String value) {
		mComponent.setValue(value);
	}
	/**
	 * True only when a Component is set and StringUtil.isEmptyString rejects its name; getName and
	 * getValue both depend on this check.
	 */
	public boolean hasName() {
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName()) ? true : false;
	}
	/**
	 * Unlike hasName, this dereferences mComponent with no null check, so it needs a Component to
	 * be set.
	 */
	public boolean hashEvent() {
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0 ? true : false;
	}
	public List<Event> getEvents() {
		return mComponent.getEvents();
	}
	/**
	 * Any exception, such as the NullPointerException from a null observer, is caught and logged,
	 * and the observer is then not added. Example: the first ON_ITEM_SELECTED observer creates the
	 * list, installs the listener and sets the flag; a second one is only appended.
	 */
	public void addObserver(BBObserver observer) {
		try {
			if(!mObservers.containsKey(observer.registerTo())){
				mObservers.put(observer.registerTo(), new ArrayList<>());
			}
			if (!mHasOnItemSelectedListener && observer.registerTo().equals(BBEventType.ON_ITEM_SELECTED)) {
				setOnItemSelectedListener(new BBEventItemSelectedListener(this));
				mHasOnItemSelectedListener = true;
			} else if (!mHasOnClickListener && observer.registerTo().equals(BBEventType.ON_CLICK)) {
				setOnClickListener(new BBEventClickListener(this));
				mHasOnClickListener = true;
			} else if (!mHasOnClickListener && observer
					.registerTo()
					.equals(
							BBEventType.ON_DATA_SOURCE_CHANGE
					)
					) {
				mHasOnClickListener = true;
			}
			// ArrayList accepts duplicates, so an observer added twice is listed twice and
			// notified twice per event.
			mObservers.get(observer.registerTo()).add(observer);
		} catch (Exception e) {
			BBLog.d(TAG, ""+e.getMessage());
		}
	}
	/**
	 * ArrayList.remove drops only the first matching entry. Listeners installed by addObserver
	 * stay in place and their flags stay set, even when a list becomes empty.
	 */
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
	 * The list is iterated directly, so an update call must not add or remove observers of the
	 * same type while the loop runs.
	 */
	public void notifyAll(View component, BBEventType eventType, Bundle bundle) {
		List<BBObserver> observers = mObservers.get(eventType);
		if (observers != null) {
			for (BBObserver observer : observers) {
				observer.update(component, bundle);
			}
		}
	}
	public String getName() {
		return hasName() ? getComponent().getName() : null;
	}
	/**
	 * Reads the value stored in the Component, not the spinner's currently selected item; it is
	 * null whenever hasName is false.
	 */
	public String getValue() {
		return hasName() ? getComponent().getValue() : null;
	}
    public void setSegmented(boolean segmented) {
        mSegmented = segmented;
    }

    public boolean isSegmented () {
        return mSegmented;
    }

	public String getDataSource() {
		return mDataSource;
	}

	/**
	 * The field is stored before the listener runs, so getDataSource called from inside the
	 * callback already returns the new source.
	 */
	public void setDataSource(String dataSource) {
		mDataSource = dataSource;
		if (mDataSourceChangeListener != null) {
			mDataSourceChangeListener.onDataSourceChange(dataSource);
		}
	}

	public BBEventDataSourceChangeListener getDataSourceChangeListener() {
		return mDataSourceChangeListener;
	}

	public void setDataSourceChangeListener(BBEventDataSourceChangeListener dataSourceChangeListener) {
		mDataSourceChangeListener = dataSourceChangeListener;
	}

	@Override
	public void setErrorView(BBErrorView errorView) {
		mErrorView = errorView;
	}

	@Override
	public BBErrorView getErrorView() {
		return mErrorView;
	}

	/**
	 * Hands the validator to the platform focus mechanism, so it receives this view's focus
	 * changes directly.
	 */
	@Override
	public void setBBOnFocusChangeListener(BBFocusChangeValidator validator) {
		this.setOnFocusChangeListener(validator);
	}
}
