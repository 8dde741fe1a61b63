/*
 * A LinearLayout-based input component that bundles a seek bar, minus and plus image symbols with
 * their containers, left and right colors and keys, an error view and a BBLimitTransferHandler.
 * All of these arrive through setters, and the class only stores the references; it never adds
 * them to its own layout. Its name and value live on the attached Component, so getName, getValue
 * and setValue work only once a component with a non-empty name is set. getNames and getValues
 * expose the component's options as two parallel lists. Observers are stored per event type, but
 * no click listener is installed here, so observers hear of events only when something calls
 * notifyAll.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.components.handler.BBLimitTransferHandler;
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

/********************************************************************************
 * <p>
 * Classe responsavel por prover comportamento personalizado para LinearLayout
 * </p>
 *
 * @see {@link LinearLayout}
 * @see {@link BBViewComponent}
 * @see {@link BBObservable}
 * @see {@link BBEventTrigger}
 * @see {@link BBGroupView}
 ********************************************************************************/
public class BBLimitTransfer extends LinearLayout implements BBViewComponent, BBEventTrigger, BBObservable, BBGroupView, BBInputView {

    public  static final String TAG = BBLimitTransfer.class.getSimpleName();

    private BBSeekBar mBBSeekBar;
    private String mRightColor;
    private String mLeftColor;
    private String mLeftKey;
    private String mRightKey;
    private BBImageView mMinusSymbol;
    private BBLinearLayout mMinusSymbolContainer;
    private BBImageView mPlusSymbol;
    private BBLinearLayout mPlusSymbolContainer;
    private Validation mValidation;
    private Component mComponent;
    private boolean mSegmented = false;
    /**
     * Observers keyed by BBEventType. Each list is in registration order, and duplicates are kept.
     */
    private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
    private BBErrorView mErrorView;
    private BBLimitTransferHandler limitTransferHandler;


    public BBLimitTransfer(Context context) {
        super(context);
    }

    public BBLimitTransfer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBLimitTransfer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Validation getValidation() {
        return mValidation;
    }

    @Override
    public void setValidation(Validation mValidation) {
        this.mValidation = mValidation;
    }

    @Override
    public Component getComponent() {
        return mComponent;
    }

    @Override
    public void setComponent(Component mComponent) {
        this.mComponent = mComponent;
    }

    @Override
    public boolean hasName() {
        return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
    }

    @Override
    public void setSegmented(boolean value) {
        this.mSegmented = value;
    }

    @Override
    public boolean isSegmented() {
        return mSegmented;
    }

    @Override
    public void addObserver(BBObserver o) {
        try {
            // The list is created on the first registration for a type. Errors such as a null
            // observer are logged and swallowed, and the observer is not added.
            if (!mObservers.containsKey(o.registerTo()))
                mObservers.put(o.registerTo(), new ArrayList<BBObserver>());

            mObservers.get(o.registerTo()).add(o);
        } catch (Exception e) {
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void removeObserver(BBObserver o) {
        try {
            // Removes only the first matching entry, so a duplicate registration needs one removal
            // per add.
            if (mObservers.containsKey(o.registerTo()))
                mObservers.get(o.registerTo()).remove(o);
        } catch (Exception e) {
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void notifyAll(View v, BBEventType eventType, Bundle dados) {
        // A type nobody registered gives null and notifies nobody. Otherwise each observer of that
        // type receives the same view and bundle, in order.
        List<BBObserver> observers = mObservers.get(eventType);

        if (observers != null){
            for (BBObserver bbObserver : observers) {
                bbObserver.update(v, dados);
            }
        }
    }

    @Override
    public boolean hashEvent() {
        // Throws when no component is set. Returns false for a null or empty event list.
        return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
    }

    @Override
    public List<Event> getEvents() {
        return mComponent.getEvents();
    }

    @Override
    public List<String> getNames() {
        List<String> names = new ArrayList<String>();
        // Walks the component's options in order, so index i of getNames matches index i of
        // getValues. Both need a component with a non-null option list; no options give an empty
        // list.
        for (Option option : getComponent().getOptions()) {
            names.add(option.getName());
        }
        return names;
    }

    public BBSeekBar getBBSeekBar() {
        return mBBSeekBar;
    }

    @Override
    public List<String> getValues() {
        List<String> values = new ArrayList<String>();
        // Uses the same traversal as getNames to keep the two lists aligned. For example, options
        // A=1 and B=2 give names [A, B] and values [1, 2].
        for (Option option : getComponent().getOptions()) {
            values.add(option.getValue());
        }
        return values;
    }

    public void setBbSeekBar(BBSeekBar seekBar) {
        this.mBBSeekBar = seekBar;
    }

    public String getRightColor() {
        return mRightColor;
    }

    public void setRightColor(String rightColor) {
        this.mRightColor = rightColor;
    }

    public String getLeftColor() {
        return mLeftColor;
    }

    public void setLeftColor(String leftColor) {
        this.mLeftColor = leftColor;
    }

    public String getLeftKey() {
        return mLeftKey;
    }

    public void setLeftKey(String leftKey) {
        this.mLeftKey = leftKey;
    }

    public String getRightKey() {
        return mRightKey;
    }

    public void setRightKey(String rightKey) {
        this.mRightKey = rightKey;
    }

    public BBImageView getMinusSymbol() {
        return mMinusSymbol;
    }

    public void setMinusSymbol(BBImageView minusSymbol) {
        this.mMinusSymbol = minusSymbol;
    }

    public BBImageView getPlusSymbol() {
        return mPlusSymbol;
    }

    public void setPlusSymbol(BBImageView plusSymbol) {
        this.mPlusSymbol = plusSymbol;
    }

    @Override
    public String getName() {
        String name = null;
        // Returns null rather than an empty string when the component is missing or unnamed.
        if(this.hasName()) {
            name = this.getComponent().getName();
        }

        return name;
    }

    public void setValue(String value) {
        // Writes into the component, not the view. When the component has no name the value is
        // dropped silently, and a later getValue returns null.
        if(this.hasName()) {
            this.getComponent().setValue(value);
        }
    }

    @Override
    public String getValue() {
        String value = null;
        // Reads back whatever is stored on the component's value, and null when there is no named
        // component.
        if(this.hasName()) {
            value = this.getComponent().getValue();
        }

        return value;
    }

    @Override
    public void setErrorView(BBErrorView errorView) {
        this.mErrorView = errorView;
    }

    @Override
    public BBErrorView getErrorView() {
        return this.mErrorView;
    }

    public BBLinearLayout getMinusSymbolContainer() {
        return mMinusSymbolContainer;
    }

    public void setMinusSymbolContainer(BBLinearLayout mMinusSymbolContainer) {
        this.mMinusSymbolContainer = mMinusSymbolContainer;
    }

    public BBLinearLayout getPlusSymbolContainer() {
        return mPlusSymbolContainer;
    }

    public void setPlusSymbolContainer(BBLinearLayout mPlusSymbolContainer) {
        this.mPlusSymbolContainer = mPlusSymbolContainer;
    }

    public BBLimitTransferHandler getLimitTransferHandler() {
        return limitTransferHandler;
    }

    public void setLimitTransferHandler(BBLimitTransferHandler limitTransferHandler) {
        this.limitTransferHandler = limitTransferHandler;
    }
}
