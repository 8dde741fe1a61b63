/*
 * A TableLayout that holds a parsed Component together with validation, header and segmented
 * flags. It only stores these values and reads the name and events from the Component; it has no
 * observers or listeners of its own.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

/**
 * Extended from {@link android.widget.TableLayout}
 * and implemented by {@link BBViewComponent} and {@link BBHeader}
 */
public class BBTableLayout extends TableLayout implements BBViewComponent, BBHeader, BBEventTrigger {
	private Component mComponent;
	private Validation mValidation;
	/**
	 * False until setHeader is called.
	 */
	private boolean mHeader = false;
	private boolean mSegmented = false;

	public BBTableLayout(Context context) {
		super(context);
	}

	public BBTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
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
	public boolean isHeader() {
		return mHeader;
	}

	@Override
	public void setHeader(boolean header) {
		this.mHeader = header;
	}

	@Override
	public boolean hashEvent() {
		// Requires a Component to be set, since mComponent is dereferenced directly.
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0 ? true : false;
	}

	@Override
	public List<Event> getEvents() {
		return mComponent.getEvents();
	}

	@Override
	public boolean hasName() {
		// Returns false when no Component is set or when StringUtil.isEmptyString rejects its
		// name.
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName()) ? true : false;
	}
	
    public void setSegmented(boolean segmented) {
        mSegmented = segmented;
    }

    public boolean isSegmented() {
        return mSegmented;
    }

}
