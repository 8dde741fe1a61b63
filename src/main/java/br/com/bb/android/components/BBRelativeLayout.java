/*
 * A RelativeLayout that carries a parsed Component and acts as an observable event source.
 * Observers are kept in one list per event type. The first ON_CLICK observer also installs a
 * BBEventClickListener on the view, and notifyAll calls update on every observer registered for
 * the given type, in registration order. The layout also records a header flag, a set of
 * separators, and an ordered list of header text and section content pairs that callers read back
 * by position.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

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

public class BBRelativeLayout extends RelativeLayout implements BBViewComponent, BBHeader, BBEventTrigger, BBObservable{

    private static final String TAG = "BBRelativeLayout";
	private Validation mValidation;
	private Component mComponent;
	private Separators separators;
	private boolean mHeader = false;
	/**
	 * Holds pairs of a section's header text and its content in registration order. The positions
	 * passed to the getters index this list, and a position out of range throws
	 * IndexOutOfBoundsException.
	 */
	private List<Map.Entry<BBTextView,BBLinearLayout>> mSessionHeader = new ArrayList<Map.Entry<BBTextView,BBLinearLayout>>();
    private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<BBEventType, List<BBObserver>>();
    /**
     * Ensures only one BBEventClickListener is installed, however many ON_CLICK observers are
     * added; the flag is not reset when those observers are removed.
     */
    private boolean mHasOnClickListener = false;
    private boolean mSegmented = false;
	
	public BBRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public BBRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBRelativeLayout(Context context) {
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
		mComponent = component;
	}

	@Override
	public boolean isHeader() {
		return mHeader;
	}

	@Override
	public void setHeader(boolean isHeader) {
		this.mHeader = isHeader;
	}

	
	public void registerSession(BBTextView headerText,BBLinearLayout sessionContent) {
		Map.Entry<BBTextView, BBLinearLayout> header = new AbstractMap.SimpleEntry<BBTextView, BBLinearLayout>(headerText, sessionContent);
		mSessionHeader.add(header);
	}
	
	public void registerSession(Map.Entry<BBTextView,BBLinearLayout> headerAndSection) {
		this.mSessionHeader.add(headerAndSection);
	}

	public BBTextView getRegistedHeaderSessions(int posicao) {
		Map.Entry<BBTextView,BBLinearLayout> headerText = this.mSessionHeader.get(posicao);
		return headerText.getKey();
	}
	
	public Map.Entry<BBTextView, BBLinearLayout> getRegistedSessions(int posicao) {
		return this.mSessionHeader.get(posicao);
	}

	public int getNumberOfRegisteredSessions() {
		return this.mSessionHeader.size();
	}

    @Override
    public boolean hashEvent() {
        // setComponent must have been called first, because mComponent is read without a null
        // check. Returns true only for a non-null, non-empty event list.
        return (this.mComponent.getEvents() != null && this.mComponent.getEvents().size() > 0);
    }

    @Override
    public List<Event> getEvents() {
        return mComponent.getEvents();
    }

    @Override
    public boolean hasName() {
        return getComponent() != null && ! StringUtil.isEmptyString(getComponent().getName());
    }
    
    /**
     * define os separadores <br/>
     * @param separadorSessoes separador de sessoes
     * @param separadorElementos separador de elementos
     * @param separadorSessaoElementoValor separador entre sessao, elemento e valor
     * @param separadorValores separador de valores
     */
    public void setSeparators(View separadorSessoes, View separadorElementos, View separadorSessaoElementoValor, View separadorValores){
    	// Wraps the four views in a new Separators, replacing any set earlier.
    	this.separators = new Separators(separadorSessoes, separadorElementos, separadorSessaoElementoValor, separadorValores);
    }
    
    public void setSeparators(Separators separadores){
    	this.separators = separadores;
    }
    
    public Separators getSeparators(){
    	return this.separators;
    }
    
    @Override
	public void addObserver(BBObserver observer) {
        try{
            // The list for an event type is created on first use. registerTo is called again for
            // each lookup, so it must keep returning the same type.
            if(!mObservers.containsKey(observer.registerTo())){
                mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
            }
            if(!mHasOnClickListener && observer.registerTo().equals(BBEventType.ON_CLICK)){
                // The listener is created with this layout, and the flag stops later ON_CLICK
                // observers from replacing it.
                this.setOnClickListener(new BBEventClickListener(this));
                mHasOnClickListener = true;
            }
            // Duplicates are not checked, so an observer added twice is notified twice.
            mObservers.get(observer.registerTo()).add(observer);

        }catch (Exception e){
            // Any failure, such as a null observer, is only logged; appending an empty string
            // turns a null message into the text null.
            BBLog.d(TAG, e.getMessage() +"");
        }
	}
	
    @Override
	public void removeObserver(BBObserver observer) {
        try{
            if(mObservers.containsKey(observer.registerTo())){
                // ArrayList.remove drops only the first matching entry, so one call undoes one
                // add. The event type's list stays in the map even when it becomes empty.
                mObservers.get(observer.registerTo()).remove(observer);
            }
        }catch (Exception e){
            BBLog.d(TAG, e.getMessage() + "");
        }
	}

    @Override
    public void notifyAll(View viewComponent, BBEventType eventType, Bundle bundle) {
        // An event type with no observers gives null here, and nothing happens. The list is
        // iterated directly, so an update call must not add or remove observers for the same type.
        List<BBObserver> observers = this.mObservers.get(eventType);
        if(observers != null){
            for (BBObserver observer : observers){
                observer.update(viewComponent, bundle);
            }
        }
    }
	
	@Override
	public void setSegmented(boolean segmented) {
		this.mSegmented = segmented;		
	}

	@Override
	public boolean isSegmented() {
		return this.mSegmented;
	}
}
