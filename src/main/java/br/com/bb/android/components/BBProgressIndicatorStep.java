/*
 * Builds one step of a horizontal progress bar: an optional arrow view followed by a padded,
 * coloured box that holds the step's text. build reads the box colour, text colour and text size
 * from the given Component, and falls back to the style's font size when the component gives none.
 * On every step except index 1 it adds the arrow before the box. The other methods only store and
 * return validation, component and segmented state for the BBViewComponent interface.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.components.factory.BBTextViewSizeFactory;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Text;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * Indicador que sera o passo do barra de progresso
 */
public class BBProgressIndicatorStep extends LinearLayout implements BBViewComponent{

    private Validation mValidation;
    private boolean mSegmented = false;
    private Component mComponent;
    /**
     * Set only by the one-argument constructor, which build uses; the other two constructors leave
     * it null.
     */
    private Context mContext;

    public BBProgressIndicatorStep(Context context) {
        super(context);
        this.mContext = context;
    }

    public BBProgressIndicatorStep(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public BBProgressIndicatorStep(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    /**
     * height sets the height of the step and of the inner box, and the size of the arrow.
     * Color.parseColor throws IllegalArgumentException if the colour or text colour string cannot
     * be parsed. build never calls setComponent, so getComponent returns null and hasName returns
     * false until a caller sets a component.
     */
    public static BBProgressIndicatorStep build(Context context, Component component, Text componentStyle, int index, int height){
        BBProgressIndicatorStep step = new BBProgressIndicatorStep(context);

        LayoutParams layoutParams

                = new LayoutParams(

                LayoutParams.WRAP_CONTENT,

                height);

        step.setLayoutParams(layoutParams);
        step.setOrientation(HORIZONTAL);

        LinearLayout llContent = new LinearLayout(context);
        // The box and the outer step get the same LayoutParams instance, so both wrap their width
        // and take the full given height.
        llContent.setLayoutParams(layoutParams);
        llContent.setOrientation(HORIZONTAL);
        llContent.setBackgroundColor(Color.parseColor(component.getColor()));
        llContent.setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp of horizontal padding, converted to pixels for the current density, keeps the text
        // away from the box's sides.
        int convertedDps = (int) AndroidUtil.convertDipToPixel(10, context);
        llContent.setPadding(convertedDps, 0, convertedDps, 0);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setText(component.getText());
        textView.setTextColor(Color.parseColor(component.getTextColor()));

        String size = BBTextViewSizeFactory.getSize(component, context);

        // A null size from the factory means the component has no explicit size, so the style's
        // font size is used and converted as an SP value.
        if (size == null) {
            textView.setTextSize(AndroidUtil.getSizeAsFloatSP(componentStyle.getFontSize(), context));
        } else {
            textView.setTextSize(AndroidUtil.getSizeAsFloat(size));
        }
        // index is 1 for the first step in the bar, which has no arrow, and otherwise the previous
        // step's colour, which the arrow takes. The arrow is added before the box, so it sits on
        // the box's left.
        if (index != 1) {
            int colorArrow = Color.parseColor(component.getColor());
            // The index value is passed as the arrow's lastColor argument, and this step's own
            // colour is passed as its backColor.
            View arrow = BBProgressIndicatorStepArrow.build(context, height, index, colorArrow);
            step.addView(arrow);
        }

        llContent.addView(textView);
        step.addView(llContent);

        return step;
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
        return getComponent() != null && ! StringUtil.isEmptyString(getComponent().getName());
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
