/*
 * LinearLayout that acts as a BBViewComponent for a tab set, holding the parsed Component, an
 * optional Validation and a segmented flag through plain getters and setters. hasName is true only
 * when a component is set and its name is not empty; nothing here lays out or validates tabs
 * itself.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.StringUtil;

public class TabsSet extends LinearLayout implements BBViewComponent {

	private Component mComponent;
	private Validation mValidation;
	private boolean mSegmented = false;


	public TabsSet(Context context) {
		super(context);
	}

	public TabsSet(Context context, AttributeSet attrs) {
		super(context, attrs);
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
		this.mComponent = component;
	}

	@Override
	public boolean hasName() {
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
	}

	@Override
	public void setSegmented(boolean segmented) {
		mSegmented = segmented;
	}

	@Override
	public boolean isSegmented() {
		return mSegmented;
	}
}
