/*
 * A horizontal LinearLayout whose factory method, build, nests a HorizontalScrollView holding an
 * inner horizontal LinearLayout. Steps added with addStep line up side by side in that inner
 * layout and scroll when they overflow. The view also carries a parsed Component and Validation.
 * An instance made with a plain constructor has no inner layout, so addStep ignores steps until
 * setInnerLayout supplies one.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.StringUtil;

/********************************************************************************
 * @see {@link LinearLayout}
 * @see {@link BBViewComponent}
 ********************************************************************************/
public class BBProgressIndicator extends LinearLayout implements BBViewComponent {
	private Component mComponent;
	private Validation mValidation;
	private boolean mSegmented = false;
	private LinearLayout mInnerLayout;


	public BBProgressIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public BBProgressIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public BBProgressIndicator(Context context) {
		super(context);
	}

	public static BBProgressIndicator build(Context context, int height){
		BBProgressIndicator indicator = new BBProgressIndicator(context);
		// Full parent width and the given height in pixels, so build(context, 48) yields a bar 48
		// pixels tall.
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				height);
		HorizontalScrollView scrollView = buildScrollView(context);
		LinearLayout innerLayout = buildInnerLayout(context);
		scrollView.addView(innerLayout);
		indicator.addView(scrollView);
		// Keeping the inner layout lets addStep reach it directly instead of searching the view
		// tree.
		indicator.setInnerLayout(innerLayout);
		indicator.setLayoutParams(layoutparams);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		return indicator;
	}

	private static HorizontalScrollView buildScrollView(Context context) {
		HorizontalScrollView scrollView = new HorizontalScrollView(context);
		scrollView.setLayoutParams(
				new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
		// When the steps are narrower than the viewport, this stretches the inner layout to its
		// width, letting the center-horizontal gravity center them. Wider content scrolls instead.
		scrollView.setFillViewport(true);
		return scrollView;
	}

	private static LinearLayout buildInnerLayout(Context context) {
		LinearLayout innerLayout = new LinearLayout(context);
		// A wrap-content width lets the strip grow with each added step, which is what allows it
		// to exceed the viewport and scroll.
		innerLayout.setLayoutParams(
				new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.MATCH_PARENT));
		innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		innerLayout.setOrientation(LinearLayout.HORIZONTAL);
		return innerLayout;
	}

	public void setInnerLayout(LinearLayout innerLayout) {
		mInnerLayout = innerLayout;
	}

	public void addStep(BBProgressIndicatorStep indicatorStep){
		// Without an inner layout the step is dropped silently.
		if (mInnerLayout != null){
			mInnerLayout.addView(indicatorStep);
		}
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
}
