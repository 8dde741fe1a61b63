/*
 * A Button that carries a parsed Component, a Validation and a ScreenFormValidator, and passes its
 * events to observers grouped by event type. addObserver puts each observer in a list for its type
 * and installs one shared BBEventClickListener the first time an ON_CLICK observer arrives.
 * notifyAll later walks the list for a given type in registration order and calls update on each
 * observer. The segmented flag and the normal and pressed backgrounds are only stored here for
 * other code to read.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import br.com.bb.android.components.event.BBEventClickListener;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BBButton extends Button implements BBViewComponent, ScreenFormValidatorHandler, BBEventTrigger, BBObservable {

    private static final String TAG = "BBButton";

    private ScreenFormValidator mScreenFormValidator;
    private Validation mValidation;
    private Component mComponent;
    /**
     * One list per event type, created the first time an observer registers for that type; the
     * lists are never removed, even when emptied.
     */
    private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
    /**
     * Ensures the click listener is installed at most once, however many ON_CLICK observers
     * register.
     */
    private boolean mHasOnClickListener = false;
    private boolean mSegmented = false;
    private Drawable mNormalBackground;
    private Drawable mPressedBackground;


    public BBButton(final Context context) {
        super(context);
        // Clearing the transformation method shows the text exactly as set, without a
        // theme-supplied change such as all-caps.
        setTransformationMethod(null);
    }

    public BBButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(null);
    }

    public BBButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setTransformationMethod(null);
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


    @Override
    public void setScreenFormValidator(final ScreenFormValidator screenFormValidator) {
        mScreenFormValidator = screenFormValidator;
    }

    @Override
    public ScreenFormValidator getScreenFormValidator() {
        return mScreenFormValidator;
    }


    @Override
    public boolean hashEvent() {
        // Needs setComponent to have been called, since mComponent is dereferenced directly; a
        // null or empty event list gives false.
        return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
    }

    @Override
    public List<Event> getEvents() {
        return this.mComponent.getEvents();
    }
    
    public boolean hasName(){
    	// Null-safe: false when no component is set or its name is empty.
    	return  (getComponent() != null && !StringUtil.isEmptyString(getComponent().getName()));
    }


    @Override
    public void addObserver(BBObserver observer) {
        try {
            // The first observer of a type creates that type's list, so the add below always finds
            // one.
            if (!mObservers.containsKey(observer.registerTo())) {
                mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
            }

            // Only the first ON_CLICK observer installs the listener; later ones just join the
            // list the same listener dispatches to.
            if (!mHasOnClickListener && observer.registerTo().equals(BBEventType.ON_CLICK)) {
                setOnClickListener(new BBEventClickListener(this));
                mHasOnClickListener = true;
            }

            // An ArrayList keeps duplicates, so an observer added twice is notified twice per
            // event.
            mObservers.get(observer.registerTo()).add(observer);
        } catch (Exception e) {
            // Any exception during registration is only logged at debug level and never reaches
            // the caller.
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void removeObserver(BBObserver observer) {
        try {
            if (mObservers.containsKey(observer.registerTo())) {
                // Removes one occurrence; the click listener stays installed even if no ON_CLICK
                // observers remain.
                mObservers.get(observer.registerTo()).remove(observer);
            }
        } catch (Exception e) {
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void notifyAll(View view, BBEventType type, Bundle parameter) {
        // A type nobody registered for returns null here, and the call does nothing.
        List<BBObserver> observers = mObservers.get(type);
        if (observers != null) {
            Iterator<BBObserver> iterator = observers.iterator();
            while (iterator.hasNext()) {
                BBObserver observer = iterator.next();
                observer.update(view, parameter);
            }
        }
    }

    public void setSegmented(final boolean isSegmented) {
        mSegmented = isSegmented;
    }

    @Override
    public boolean isSegmented() {
        return mSegmented;
    }

    public Drawable getNormalBackground() {
        return mNormalBackground;
    }

    public void setNormalBackground(final Drawable normalBackground) {
        mNormalBackground = normalBackground;
    }

    public void setPressedBackground(final Drawable pressedBackground) {
        mPressedBackground = pressedBackground;
    }

    public Drawable getPressedBackground() {
        return mPressedBackground;
    }
}
