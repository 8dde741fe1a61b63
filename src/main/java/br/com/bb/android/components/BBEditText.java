/*
 * An EditText that carries a parsed Component and Validation, an optional error view, and
 * observers grouped by event type. addObserver stores each observer and installs, once per type, a
 * text watcher, touch listener or click listener that later calls notifyAll, which updates the
 * observers of that type in order. Paste from the context menu can be diverted to a shared
 * BBMultiplePasteEditTextHandler, and information-text changes are forwarded to an optional
 * listener before being stored on the component. Several methods read mComponent directly, so
 * setComponent must come first.
 */
package br.com.bb.android.components;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import br.com.bb.android.components.event.BBEventClickListener;
import br.com.bb.android.components.event.BBEventInformationTextChangeListener;
import br.com.bb.android.components.event.BBEventTextWatcherListener;
import br.com.bb.android.components.event.BBEventTouchListener;
import br.com.bb.android.components.handler.BBMultiplePasteEditTextHandler;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BBEditText extends EditText implements BBViewComponent, BBInputView, BBObservable {

    private static final String TAG = "BBEditText";

    private Validation mValidation;
    private Component mComponent;
    private BBErrorView mErrorView;
    /**
     * Lists per event type, created on first registration and kept even when emptied.
     */
    private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
    /**
     * These three flags ensure each kind of platform listener is attached at most once.
     */
    private boolean mHasValueChangeListener = false;
    private boolean mHasTouchListener = false;
    private boolean mHasClickListener = false;
    private boolean mSegmented = false;
    /**
     * When set, paste menu actions go to this handler instead of the default paste.
     */
    private BBMultiplePasteEditTextHandler mBBPasteEditTextHandler = null;
    private BBEventInformationTextChangeListener mEventInformationTextListener = null;


    public BBEditText(final Context context) {
        super(context);
    }

    public BBEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BBEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }



    @Override
    public Validation getValidation() {
        return mValidation;
    }


    @Override
    public void setValidation(final Validation validation) {
        mValidation = validation;
    }


    @Override
    public Component getComponent() {
        return mComponent;
    }


    @Override
    public void setComponent(final Component component) {
        mComponent = component;
    }

    public boolean hasName(){
    	return  (getComponent() != null && !StringUtil.isEmptyString(getComponent().getName()));
    }



    @Override
    public boolean hashEvent() {
        // Dereferences mComponent without a check, so setComponent must have been called; a null
        // or empty event list gives false.
        return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
    }


    @Override
    public List<Event> getEvents() {
        return this.mComponent.getEvents();
    }


    public void addObserver(BBObserver observer) {
        try {
            if (!mObservers.containsKey(observer.registerTo())) {
                mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
            }

            // Unlike the button, the observer is stored before the listener is attached; an
            // ArrayList keeps duplicates, so adding one observer twice notifies it twice.
            mObservers.get(observer.registerTo()).add(observer);

            // The else-if chain attaches at most one listener per call, chosen by the observer's
            // type; other types are stored but get no listener here.
            if (!mHasValueChangeListener && observer.registerTo().equals(BBEventType.ON_VALUE_CHANGE)) {
                // addTextChangedListener adds rather than replaces, so existing text watchers keep
                // running alongside this one.
                addTextChangedListener(new BBEventTextWatcherListener(this));
                mHasValueChangeListener = true;
            } else if (!mHasTouchListener && observer.registerTo().equals(BBEventType.ON_TOUCH)) {
                setOnTouchListener(new BBEventTouchListener(this));
                mHasTouchListener = true;
            } else if (!mHasClickListener && observer.registerTo().equals(BBEventType.ON_CLICK)) {
                setOnClickListener(new BBEventClickListener(this));
                mHasClickListener = true;
            }
        } catch (Exception e) {
            // Failures are only logged at debug level; the caller is not told the observer may not
            // be registered.
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Back is seen here before the keyboard consumes it, so the field drops focus as the
        // keyboard closes; the event still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }



    public void removeObserver(BBObserver observer) {
        try {
            if (mObservers.containsKey(observer.registerTo())) {
                mObservers.get(observer.registerTo()).remove(observer);
            }
        } catch (Exception e) {
            BBLog.d(TAG, "" + e.getMessage());
        }
    }


    public void notifyAll(View view, BBEventType type, Bundle parameter) {
        List<BBObserver> observers = mObservers.get(type);
        if (observers != null) {
            Iterator<BBObserver> iterator = observers.iterator();
            while (iterator.hasNext()) {
                BBObserver observer = iterator.next();
                observer.update(view, parameter);
            }
        }
    }


    public String getName() {
        // Null when there is no component or its name is empty, so nameless fields report neither
        // name nor value.
        return hasName() ? getComponent().getName() : null;
    }


    public String getValue() {
        return hasName() ? getComponent().getValue() : null;
    }


    public void setSegmented(final boolean isSegmented) {
        mSegmented = isSegmented;
    }

    public void setInformationText(String informationText) {
        if (mEventInformationTextListener != null) {
            // The listener is told first, before the new text is stored on mComponent, which must
            // not be null.
            mEventInformationTextListener.onInformationTextChange(informationText);
        }
        mComponent.setInformationText(informationText);
    }

    public void setMask(final CharSequence mask) {
        // The length filter allows as many characters as the mask has, e.g. a 10-character mask
        // such as "99/99/9999" caps input at 10; it replaces every filter set earlier.
        mComponent.setMask(mask.toString());
        setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(mask.length()),
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only paste is intercepted, and only when a handler is set; other menu items keep the
        // default behaviour.
        if ((id == android.R.id.paste) && (mBBPasteEditTextHandler != null)) {
            return notifyPasteObservers();
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    private boolean notifyPasteObservers() {
        // Hands the current clipboard text and this field to the handler, then reports the action
        // as handled so the default paste does not also run.
        mBBPasteEditTextHandler.notifyPaste(((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getText(),
                 this);
        return true;
    }

    public void setBBPasteEditTextHandler(BBMultiplePasteEditTextHandler param) {
        mBBPasteEditTextHandler= param;
        // Only a non-null handler is asked to watch this field.
        if (param!=null) mBBPasteEditTextHandler.addComponentWatched(this);
    }

    @Override
    public boolean isSegmented() {
        return mSegmented;
    }


    public BBEventInformationTextChangeListener getEventInformationTextListener() {
        return mEventInformationTextListener;
    }

    public void setEventInformationTextListener(BBEventInformationTextChangeListener eventInformationTextListener) {
        this.mEventInformationTextListener = eventInformationTextListener;
    }

    public void setErrorView(final BBErrorView errorView) {
        mErrorView = errorView;
    }

    public BBErrorView getErrorView() {
        return mErrorView;
    }

    public boolean isMultiLine(){
    	// getNumberLines is checked for null before unboxing, so a missing value counts as
    	// single-line.
    	return getComponent() != null && getComponent().getNumberLines() != null &&
    			getComponent().getNumberLines() > 0;
    }

}
