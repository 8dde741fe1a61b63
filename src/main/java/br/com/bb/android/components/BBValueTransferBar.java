/*
 * A LinearLayout that holds the parts of a two-sided value bar for a parsed Component. Its setters
 * supply a seek bar, left and right value and label text views, arrow images with their
 * containers, and per-side keys and colour strings; nothing here creates them. The input value
 * lives on the Component and can be read or written only while the component has a non-empty name.
 * Names and values come from the component's options. Observers are stored per event type and
 * reached through notifyAll.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.parser.Option;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBValueTransferBar 
	extends LinearLayout 
	implements BBViewComponent, BBEventTrigger, BBObservable, BBGroupView, BBInputView {

	public static final String TAG = BBValueTransferBar.class.getSimpleName();
	
	private BBTextView mBBLeftTextViewValue;
	private BBTextView mBBRightTextViewValue;
	private BBSeekBar mBBSeekBar;
	private BBTextView mBBLeftTextViewLabel;
	private BBTextView mBBRightTextViewLabel;
	private boolean mSegmented = false;
	private Validation mValidation;
	private Component mComponent;
	private BBErrorView mErrorView;
	/**
	 * Observers are keyed by their registerTo event type, and list order is notification order.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
	/**
	 * Colour values are kept as the strings given; nothing here parses or applies them.
	 */
	private String mRightColor;
	private String mLeftColor;
	private BBImageView mLeftArrow;
	private BBImageView mRightArrow;
	/**
	 * The per-side keys are only stored and returned here.
	 */
	private String mLeftKey;
	private String mRightKey;
	private BBLinearLayout mLeftArrowContainer;
	private BBLinearLayout mRightArrowContainer;
	
	public BBValueTransferBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BBValueTransferBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBValueTransferBar(Context context) {
		super(context);
	}	

	@Override
	public Validation getValidation() {
		return mValidation;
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
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
	}

	@Override
	public void setSegmented(boolean mustSegmented) {
		this.mSegmented = mustSegmented;
	}

	@Override
	public boolean isSegmented() {
		return this.mSegmented;
	}

	/**
	 * Unlike the text view, registering adds no listener of its own, so observers run only when
	 * some caller invokes notifyAll.
	 */
	@Override
	public void addObserver(BBObserver observer) {
		try {
			if (!mObservers.containsKey(observer.registerTo())) {
				mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
			}
			
			mObservers.get(observer.registerTo()).add(observer);
		} catch (Exception e) {
			BBLog.d(TAG, "" + e.getMessage());
		}
	}

	@Override
	public void removeObserver(BBObserver observer) {
		try {
			if (mObservers.containsKey(observer.registerTo())) {
				// Removes only the first matching entry if the same observer was added more than
				// once.
				mObservers.get(observer.registerTo()).remove(observer);
			}
		} catch (Exception e) {
			BBLog.d(TAG, "" + e.getMessage());
		}
	}

	@Override
	public void notifyAll(View view, BBEventType event, Bundle component) {
		if (mObservers.get(event) != null) {
			for (BBObserver observer : mObservers.get(event)) {
				observer.update(view, component);
			}
		}
	}
	
	@Override
	public boolean hashEvent() {
		// True only for a non-empty event list; a null list counts as no events.
		if( ((getComponent().getEvents() != null && getComponent().getEvents().size() > 0)) ){
			return true;
		}
		
		return false;
	}
	
	@Override
	public List<Event> getEvents() {
		return getComponent().getEvents();
	}
	
	@Override
	public List<String> getNames() {
		List<String> names = new ArrayList<String>();
		for (Option option : getComponent().getOptions()) {
			names.add(option.getName());
		}
		return names;
	}
	
	@Override
	public List<String> getValues() {
		List<String> values = new ArrayList<String>();
		for (Option option : getComponent().getOptions()) {
			values.add(option.getValue());
		}
		return values;
	}

	public BBTextView getBBLeftTextViewValue() {
		return mBBLeftTextViewValue;
	}

	public void setBBLeftTextViewValue(BBTextView BBTextView) {
		this.mBBLeftTextViewValue = BBTextView;
	}

	public BBTextView getBBRightTextViewValue() {
		return mBBRightTextViewValue;
	}

	public void setBBRightTextViewValue(BBTextView BBTextView) {
		this.mBBRightTextViewValue = BBTextView;
	}

	public BBSeekBar getBBSeekBar() {
		return mBBSeekBar;
	}

	public void setBbSeekBar(BBSeekBar bBSeekBar) {
		this.mBBSeekBar = bBSeekBar;
	}

	public String getRightColor() {
		return mRightColor;
	}

	public void setRightColor(String mRightColor) {
		this.mRightColor = mRightColor;
	}

	public String getLeftColor() {
		return mLeftColor;
	}

	public void setLeftColor(String mLeftColor) {
		this.mLeftColor = mLeftColor;
	}

	public BBTextView getBBLeftTextViewLabel() {
		return mBBLeftTextViewLabel;
	}

	public void setBBLeftTextViewLabel(BBTextView BBLeftTextViewLabel) {
		this.mBBLeftTextViewLabel = BBLeftTextViewLabel;
	}

	public BBTextView getBBRightTextViewLabel() {
		return mBBRightTextViewLabel;
	}

	public void setBBRightTextViewLabel(BBTextView BBRightTextViewLabel) {
		this.mBBRightTextViewLabel = BBRightTextViewLabel;
	}
	
	public BBImageView getLeftArrow() {
		return mLeftArrow;
	}

	public void setLeftArrow(BBImageView mLeftArrow) {
		this.mLeftArrow = mLeftArrow;
	}
	
	public BBImageView getRightArrow() {
		return mRightArrow;
	}

	public void setRightArrow(BBImageView mRightArrow) {
		this.mRightArrow = mRightArrow;
	}

	public String getLeftKey() {
		return mLeftKey;
	}

	public void setLeftKey(String mLeftKey) {
		this.mLeftKey = mLeftKey;
	}
	
	public String getRightKey() {
		return mRightKey;
	}

	public void setRightKey(String mRightKey) {
		this.mRightKey = mRightKey;
	}

	public BBLinearLayout getLeftArrowContainer() {
		return mLeftArrowContainer;
	}

	public void setLeftArrowContainer(BBLinearLayout mLeftArrowContainer) {
		this.mLeftArrowContainer = mLeftArrowContainer;
	}

	public BBLinearLayout getRightArrowContainer() {
		return mRightArrowContainer;
	}

	public void setRightArrowContainer(BBLinearLayout mRightArrowContainer) {
		this.mRightArrowContainer = mRightArrowContainer;
	}

	@Override
	public String getName() {
		// Null whenever hasName is false, so a missing component or a blank name reads as an
		// unnamed input.
		return hasName() ? getComponent().getName() : null;
	}

	/**
	 * The value is written to the Component, not to any child view. Without a name the call does
	 * nothing and the value is dropped.
	 */
	public void setValue(String value) {
		if(hasName()){
			getComponent().setValue(value);
		}
	}
	
	@Override
	public String getValue() {
		// Returns whatever the component currently holds, including values set by setValue, or
		// null when unnamed.
		return hasName() ? getComponent().getValue() : null;
	}

	@Override
	public void setErrorView(BBErrorView component) {
		this.mErrorView = component;
	}

	@Override
	public BBErrorView getErrorView() {
		return this.mErrorView;
	}

}
