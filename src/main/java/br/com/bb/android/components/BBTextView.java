/*
 * A TextView that renders text from a parsed Component and passes its events on to registered
 * observers. setBBText reads debit and credit flags for the incoming text through the renderer
 * factory. It shows the indicator's text when either flag is set, and parses it as HTML when the
 * component's format is HTML. Observers are kept per event type. Registering the first ON_CLICK
 * observer installs one click listener that triggers notification.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import br.com.bb.android.components.event.BBEventClickListener;
import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.components.factory.AbstractComponentRendererFactory;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.OperationIndicator;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBTextView extends TextView 
	implements BBViewComponent, BBEventTrigger, BBObservable {

	private final static String TAG = BBTextView.class.getSimpleName();

	/**
	 * Only this exact, case-sensitive value switches on the link styling in setStyle.
	 */
	private static final String STYLE_LINK = "LINK";
	
	private boolean mSegmented = false;
	
	private Validation mValidation;
	
	private Component mComponent;
	
	/**
	 * Guards addObserver so that at most one click listener is installed, however many ON_CLICK
	 * observers register.
	 */
	private boolean mHasOnClickListener = false;

	private boolean mDebitIndicator;

	private boolean mCreditIndicator;
	
	private String mStyle = null;
	
	/**
	 * Observers are keyed by the event type their registerTo reports, and each list keeps
	 * registration order, which is also notification order.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
	
	public BBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BBTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBTextView(Context context) {
		super(context);
	}
	
	/**
	 * Link styling only adds to the current look. Any other value, null included, is stored but
	 * leaves flags, typeface and colour as they were, so moving away from LINK does not remove the
	 * underline.
	 */
	public void setStyle(String style) {
		this.mStyle = style;
		
		if (style != null && style.equals(STYLE_LINK)) {
			// Sublinhando o texto
			setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

			// Setando fonte negrito e italico
			setTypeface(null, Typeface.BOLD_ITALIC);

			// Mudando a cor do texto
			setTextColor(Color.parseColor("#0000FF"));
		}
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
	
	/**
	 * Both indicator flags are overwritten on every call, so they always describe the latest text
	 * passed in.
	 */
	public void setBBText(CharSequence text) {
		OperationIndicator operationIndicator = AbstractComponentRendererFactory.checkOperationIndicator(text);
		setDebitIndicator(operationIndicator.isDebitIndicator());
		setCreditIndicator(operationIndicator.isCreditIndicator());
		String newText = null;
		// When neither flag is set the caller's text is kept as is; otherwise the indicator's text
		// replaces it.
		if(isDebitIndicator() || isCreditIndicator()){
			newText = operationIndicator.getText();
		}else{
			newText = text.toString();
		}
		
		// The format check is an exact match on HTML. With no component set, or any other format,
		// markup is shown literally.
		if (mComponent != null && mComponent.getFormat() != null 
				&& mComponent.getFormat().equals("HTML")) {
			
            CharSequence htmlText = Html.fromHtml(newText);
            super.setText(htmlText);
            
        } else {
        	super.setText(newText);
        }
	}
	
	private void setCreditIndicator(boolean creditIndicator) {
		this.mCreditIndicator = creditIndicator;
	}
	
	public boolean isDebitIndicator() {
		return this.mDebitIndicator;
	}
	
	public boolean isCreditIndicator() {
		return this.mCreditIndicator;
	}
	
	private void setDebitIndicator(boolean debitIndicator) {
		this.mDebitIndicator = debitIndicator;
	}
	
	@Override
	public boolean hashEvent() {
		// True only when the component has at least one event; a null or empty list both count as
		// none.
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
	public int getGravity() {
		return super.getGravity();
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
		return mSegmented;
	}

	@Override
	public void addObserver(BBObserver observer) {
		try {
			// A list is created the first time an event type is seen.
			if (!mObservers.containsKey(observer.registerTo())) {
				mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
			}
			
			if (!mHasOnClickListener && observer.registerTo().equals(BBEventType.ON_CLICK)) {
				setOnClickListener(new BBEventClickListener(this));
				mHasOnClickListener = true;
			}
			
			// Adding the same observer twice stores it twice, so it is updated twice for each
			// event.
			mObservers.get(observer.registerTo()).add(observer);
		} catch (Exception e) {
			BBLog.d(TAG, "" + e.getMessage());
		}
	}

	@Override
	public void removeObserver(BBObserver observer) {
		try {
			if (mObservers.containsKey(observer.registerTo())) {
				// List.remove drops only the first matching entry, so an observer added twice
				// stays registered once.
				mObservers.get(observer.registerTo()).remove(observer);
			}
		} catch (Exception e) {
			BBLog.d(TAG, "" + e.getMessage());
		}
	}

	@Override
	public void notifyAll(View view, BBEventType event, Bundle component) {
		// Event types with no list are ignored; otherwise every observer receives the same view
		// and bundle.
		if (mObservers.get(event) != null) {
			for (BBObserver observer : mObservers.get(event)) {
				observer.update(view, component);
			}
		}
	}
	
}
