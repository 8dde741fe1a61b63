/*
 * An ImageView that carries a parsed Component and Validation and acts as an observable. It
 * dispatches events to BBObserver lists kept per BBEventType. It reports image changes made
 * through setImageBitmap, setImageDrawable or setImageResource to an optional
 * OnImageChangedListener. The first ON_CLICK observer makes the view install its own
 * BBEventClickListener, built around this view. Component queries such as hashEvent and getEvents
 * need setComponent to have run first. Resizing is handed to an injected IBBImageViewResizer, so
 * setResizer must come before resize.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.bb.android.components.event.BBEventClickListener;
import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.components.event.OnImageChangedListener;
import br.com.bb.android.listener.IBBImageViewResizer;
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

/********************************************************************************
 * <p>
 * Classe responsavel por prover comportamento personalizado para ImageView
 * </p>
 *
 * @see {@link ImageView}
 * @see {@link BBViewComponent}
 * @see {@link BBObservable}
 * @see {@link BBEventTrigger}
 ********************************************************************************/
public class BBImageView extends ImageView implements BBViewComponent, BBEventTrigger, BBObservable {
	private static final String TAG = BBImageView.class.getSimpleName();

	public static final String SHARE_ICON_URL ="img/iconos/compartir.png";

	private Validation mValidation;
	private Component  mComponent;
	/**
	 * Observers grouped by the event type each reports from registerTo. Each list keeps
	 * registration order and may hold the same observer more than once.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
	/**
	 * Set once the click listener is installed, so that later ON_CLICK observers reuse it instead
	 * of installing another.
	 */
	private boolean mHasOnClickListener = false;
	private boolean mSegmented = false;
	private boolean widthMatchParent = false;
	private IBBImageViewResizer mBBImageViewResizer;
	private OnImageChangedListener mOnImageChangeListener;
	/**
	 * Raw image bytes kept apart from the displayed drawable. Setting them does not change what is
	 * shown and does not fire the image-changed listener.
	 */
	private byte[] mImageBytes;

	public BBImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isShouldResize() {
		return mShouldResize;
	}

	public void setShouldResize(boolean shouldResize) {
		this.mShouldResize = shouldResize;
	}

	/**
	 * Field initializers run after the superclass constructor whatever their position, so every
	 * new instance starts with resizing enabled.
	 */
	private boolean mShouldResize = true;

	@Override
	public void setImageBitmap(Bitmap bm) {
		// The superclass stores the new image first, so the listener sees the updated content when
		// it is called. With no listener set, the change passes silently.
		super.setImageBitmap(bm);
		if (mOnImageChangeListener != null) {
			mOnImageChangeListener.onImageChangedListener();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (mOnImageChangeListener != null) {
			mOnImageChangeListener.onImageChangedListener();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		if (mOnImageChangeListener != null) {
			mOnImageChangeListener.onImageChangedListener();
		}
	}

	public BBImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BBImageView(Context context)
	{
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
	public boolean hashEvent() {
		// Reads events from the component, so it throws if no component was set. An empty event
		// list gives false, just like a null one.
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
	}


	@Override
	public List<Event> getEvents() {
		return mComponent.getEvents();
	}


	@Override
	public boolean hasName() {
		// True only when a component is set and its name is not empty by StringUtil's test.
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
	}


	@Override
	public void addObserver(BBObserver o) {
		try {
			// The list for a type is created on first registration, so notifyAll finds null for
			// types nobody registered.
			if (!mObservers.containsKey(o.registerTo()))
				mObservers.put(o.registerTo(), new ArrayList<BBObserver>());

			// Only the first ON_CLICK registration installs the listener. Removing every click
			// observer later leaves it in place.
			if (!mHasOnClickListener && o.registerTo().equals(BBEventType.ON_CLICK)) {
				setOnClickListener(new BBEventClickListener(this));
				mHasOnClickListener = true;
			}

			mObservers.get(o.registerTo()).add(o);
		} catch (Exception e) {
			// Any failure, such as a null observer, is logged at debug level and swallowed, so the
			// caller gets no sign that registration failed.
			BBLog.d(TAG, "" + e.getMessage());
		}
	}


	@Override
	public void removeObserver(BBObserver o) {
		try {
			// List.remove drops only the first matching entry, so an observer added twice stays
			// registered once after one removal.
			if (mObservers.containsKey(o.registerTo()))
				mObservers.get(o.registerTo()).remove(o);
		} catch (Exception e) {
			BBLog.d(TAG, "" + e.getMessage());
		}
	}


	@Override
	public void notifyAll(View v, BBEventType eventType, Bundle dados) {
		// Only observers registered for exactly this type are called, in the order they were
		// added. A type with no list does nothing.
		List<BBObserver> observers = mObservers.get(eventType);

		if (observers != null){
			for (BBObserver bbObserver : observers) {
				bbObserver.update(v, dados);
			}
		}
	}

	public void resize(){
		mBBImageViewResizer.resize();
	}


	@Override
	public void setSegmented(boolean value) {
		this.mSegmented = value;
	}


	@Override
	public boolean isSegmented() {
		return mSegmented;
	}


	public boolean isWidthMatchParent() {
		return widthMatchParent;
	}


	public void setWidthMatchParent(boolean widthMatchParent) {
		this.widthMatchParent = widthMatchParent;
	}




	public void setResizer(IBBImageViewResizer bbImageViewResizer) {
		this.mBBImageViewResizer = bbImageViewResizer;
	}

	public void setOnImageChangeListener(OnImageChangedListener onImageChangeListener) {
		this.mOnImageChangeListener = onImageChangeListener;
	}

	public byte[] getImageBytes() {
		return mImageBytes;
	}

	public void setImageBytes(byte[] imageBytes) {
		this.mImageBytes = imageBytes;
	}

	/**
	 * This is an overload, not an override: it accepts only LinearLayout parameters, and calls
	 * with any other LayoutParams type still reach the inherited method.
	 */
	public void setLayoutParams(LinearLayout.LayoutParams layoutParams) {
		super.setLayoutParams(layoutParams);
	}
}
