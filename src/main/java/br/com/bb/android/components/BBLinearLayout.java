/*
 * A LinearLayout that carries a parsed Component and Validation and can be flagged as a header. It
 * keeps an ordered registry pairing header text views with the section layouts they head. It
 * dispatches BBObserver callbacks per event type and installs its own click listener at the first
 * ON_CLICK registration. It also remembers a normal background color and padding, so callers can
 * change the padding and later restore it with resetPadding. It holds a ScreenFormValidator,
 * separator views and a flag recording whether an image resizer changed its size.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import br.com.bb.android.components.event.BBEventClickListener;
import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/********************************************************************************
 * @see {@link LinearLayout}
 * @see {@link BBViewComponent}
 * @see {@link BBHeader}
 * @see {@link BBEventTrigger}
 * @see {@link BBObservable}
 * @see {@link ScreenFormValidatorHandler}
 ********************************************************************************/
public class BBLinearLayout extends LinearLayout implements BBViewComponent, BBHeader, BBEventTrigger, BBObservable, ScreenFormValidatorHandler {
	private static final String TAG = BBLinearLayout.class.getSimpleName();

	private Validation mValidation;
	private Component mComponent;
	private ScreenFormValidator mScreenFormValidator;
	private boolean mHeader = false;
	/**
	 * Ordered pairs of a header text view and the section it heads. Indexes follow registration
	 * order, duplicates are allowed, and this class never removes an entry.
	 */
	private List<Map.Entry<BBTextView, BBLinearLayout>> mSessionHeader = new ArrayList<Map.Entry<BBTextView, BBLinearLayout>>();

	private Separators mSeparators;
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
	private boolean mHasOnClickListener = false;
	private boolean mSegmented = false;
    /**
     * Stays 0 until setNormalBackgroundColor is called. The class never applies it as the
     * background itself.
     */
    int mBgColor = 0;
    /**
     * Boxed but never null, since it starts false and the setter accepts only a primitive.
     */
    Boolean mSizeModifiedByImageResizer = false;
    /**
     * The saved padding defaults to zero on every side, so calling resetPadding before
     * setNormalPadding removes all padding.
     */
    private int mNormalPaddingLeft = 0;
    private int mNormalPaddingTop = 0;
    private int mNormalPaddingRight = 0;
    private int mNormalPaddingBottom = 0;

	public BBLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public BBLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public BBLinearLayout(Context context) {
		super(context);
	}


	@Override
	public Validation getValidation() {
		return mValidation;
	}


	@Override
	public void setValidation(Validation validation) {
		mValidation = validation;
	}


	@Override
	public Component getComponent() {
		return mComponent;
	}


	@Override
	public void setComponent(Component component) {
		mComponent = component;
	}


	@Override
	public boolean isHeader() {
		return mHeader;
	}


	@Override
	public void setHeader(boolean value) {
		mHeader = value;
	}


	public void registerSession(BBTextView headerView, BBLinearLayout sessionView) {
		// Wraps the pair in a SimpleEntry and appends it. Registering the same header twice adds a
		// second entry.
		Map.Entry<BBTextView, BBLinearLayout> registry = new AbstractMap.SimpleEntry<BBTextView, BBLinearLayout>(headerView, sessionView);
		mSessionHeader.add(registry);
	}


	public void registerSession(Map.Entry<BBTextView, BBLinearLayout> registry) {
		mSessionHeader.add(registry);
	}


	public BBTextView getRegistedHeaderSessions(int position) {
		// Positions are indexes into the registration list, so any position outside 0 to
		// getNumberOfRegisteredSessions() - 1 throws IndexOutOfBoundsException.
		return mSessionHeader.get(position).getKey();
	}


	public Map.Entry<BBTextView, BBLinearLayout> getRegistedSessions(int position) {
		return mSessionHeader.get(position);
	}


	public int getNumberOfRegisteredSessions() {
		return mSessionHeader.size();
	}


	@Override
	public boolean hashEvent() {
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
	}


	@Override
	public List<Event> getEvents() {
		return mComponent.getEvents();
	}


	@Override
	public boolean hasName() {
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
	}


	public void setSeparators(View left, View top, View right, View bottom) {
		// Replaces any earlier separators with a new Separators built from the four views, in
		// left, top, right, bottom order.
		this.mSeparators = new Separators(left, top, right, bottom);
	}


	public void setSeparators(Separators separators) {
		this.mSeparators = separators;
	}


	public Separators getSeparators() {
		return mSeparators;
	}


	@Override
	public void addObserver(BBObserver o) {
		try {

			// The type list is created on first use. The click listener is installed once, at the
			// first ON_CLICK observer, and stays even if every click observer is later removed.
			if (!mObservers.containsKey(o.registerTo()))
				mObservers.put(o.registerTo(), new ArrayList<BBObserver>());
			if (!mHasOnClickListener && o.registerTo().equals(BBEventType.ON_CLICK)) {
				setOnClickListener(new BBEventClickListener(this));
				mHasOnClickListener = true;
			}
			mObservers.get(o.registerTo()).add(o);
		} catch (Exception e) {
			// Exceptions such as a null observer are logged at debug level and swallowed, so
			// registration can fail without the caller knowing.
			BBLog.d(TAG, "" + e.getMessage());
		}
	}


	@Override
	public void removeObserver(BBObserver o) {
		try {
			// Removes only the first matching entry. A type that was never registered is ignored.
			if (mObservers.containsKey(o.registerTo()))
				mObservers.get(o.registerTo()).remove(o);
		} catch (Exception e) {
			BBLog.d(TAG, "" + e.getMessage());
		}
	}


	@Override
	public void notifyAll(View v, BBEventType eventType, Bundle dados) {
		// Only observers of this exact type are called, in registration order. A type nobody
		// registered does nothing.
		List<BBObserver> observers = mObservers.get(eventType);

		if (observers != null){
			for (BBObserver bbObserver : observers) {
				bbObserver.update(v, dados);
			}
		}
	}

	@Override
	public void setSegmented(boolean value) {
		this.mSegmented = value;
	}


	@Override
	public boolean isSegmented() {
		return mSegmented;
	}


    public void setNormalBackgroundColor(int color) {
        this.mBgColor = color;
    }


    public int getNormalBackgroundColor(){
        return this.mBgColor;
    }


    public void setSizeModifiedByImageResizer(boolean modified) {
        this.mSizeModifiedByImageResizer = modified;
    }


    public Boolean getSizeModifiedByImageResizer() {
        return mSizeModifiedByImageResizer;
    }


    @Override
    public void setScreenFormValidator(ScreenFormValidator screenFormValidator) {
        mScreenFormValidator = screenFormValidator;
    }


    @Override
    public ScreenFormValidator getScreenFormValidator() {
        return mScreenFormValidator;
    }

    /**
     * Only records the values; the view's padding changes only when resetPadding is called.
     */
    public void setNormalPadding(int left, int top, int right, int bottom){
        this.mNormalPaddingLeft = left;
        this.mNormalPaddingTop = top;
        this.mNormalPaddingRight = right;
        this.mNormalPaddingBottom = bottom;
    }

    public void resetPadding() {
        // Restores the saved padding. For example, after setNormalPadding(8, 4, 8, 4) and a later
        // setPadding(0, 0, 0, 0), this brings back 8, 4, 8, 4 pixels.
        this.setPadding(mNormalPaddingLeft, mNormalPaddingTop, mNormalPaddingRight, mNormalPaddingBottom);
    }
}
