/*
 * Builds an FciDatePicker for a component, styled from the style's TextField entry, and then
 * registers it for validation. newInstance applies, in order, right gravity, touch settings, font,
 * padding and background when a TextField exists, the initial value, and a tag with the component
 * name. The picker is clickable but not focusable, and its inner value field takes no keyboard
 * input, so a date can only be chosen by tapping.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.InputType;
import android.view.Gravity;

import br.com.bb.android.R;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.FciDatePicker;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.TextField;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * Fabrica para FciDatePicker
 */
public class FciDatePickerFactory extends AbstractComponentRendererFactory {

    @Override
    public BBViewComponent componentFactory(Context applicationContext, Component component, ScreenTree screenTree, UIStyle uiStyle) {
        TextField textField = getTextField(uiStyle);
        FciDatePicker fciDatePicker = newInstance(applicationContext, component, textField);
        // Validation is wired after the picker is fully built, using the screen's form validator.
        BBViewComponentFactoryUtil.handleValidation(component, screenTree.getScreenFormValidator(), fciDatePicker, applicationContext);
        return fciDatePicker;
    }

    private FciDatePicker newInstance(Context applicationContext, Component component, TextField textField) {
        FciDatePicker bpDatePicker = new FciDatePicker(applicationContext, component);
        bpDatePicker.setGravity(Gravity.RIGHT);
        handleTouchability(bpDatePicker);
        handleStyle(applicationContext, textField, bpDatePicker);
        handleHint(applicationContext, component, bpDatePicker);
        // Without a TextField entry, padding and background keep their defaults; the font is
        // handled separately in handleStyle.
        if (textField != null) {
            handlePadding(applicationContext, textField, bpDatePicker);
            handleBackground(textField, bpDatePicker);
        }
        handleValue(bpDatePicker, component);
        bpDatePicker.setTag(component.getName());
        return bpDatePicker;
    }

    /**
     * The picker stays enabled and clickable so taps reach it but is focusable in neither mode,
     * and TYPE_NULL on the value field keeps the soft keyboard closed.
     */
    private void handleTouchability(FciDatePicker bpDatePicker) {
        bpDatePicker.setEnabled(true);
        bpDatePicker.setClickable(true);
        bpDatePicker.setFocusable(false);
        bpDatePicker.setFocusableInTouchMode(false);
        bpDatePicker.getValor().setInputType(InputType.TYPE_NULL);
    }

    private void handleBackground(TextField textField, FciDatePicker bpDatePicker) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name and throws
        // IllegalArgumentException for anything else.
        shapeDrawable.getPaint().setColor(Color.parseColor(textField.getBackgroundDrawableColor()));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        bpDatePicker.setBackgroundDrawable(shapeDrawable);
    }

    private void handlePadding(Context applicationContext, TextField textField, FciDatePicker datePicker) {
        // Each padding value is scaled from dip by screen density and truncated to whole pixels.
        datePicker.setPadding(
                (int) AndroidUtil.scaleDip(textField.getPaddingLeft(), applicationContext),
                (int) AndroidUtil.scaleDip(textField.getPaddingTop(), applicationContext),
                (int) AndroidUtil.scaleDip(textField.getPaddingRight(), applicationContext),
                (int) AndroidUtil.scaleDip(textField.getPaddingBottom(), applicationContext)
        );
    }

    private void handleValue(FciDatePicker datePicker, Component component) {
        // setValorEnView runs only when the component has a non-empty value, so a null or empty
        // value leaves the field blank.
        if (!StringUtil.isEmptyString(component.getValue())) {
            datePicker.setValorEnView();
        }
    }

    private void handleStyle(Context applicationContext, TextField textField, FciDatePicker datePicker) {
        if (textField != null) {
            // With a TextField, typeface and style come from it, while the text color is always
            // the black resource.
            datePicker.getValor().setTypeface(getTypeface(applicationContext, textField.getFontType()), getStyle(textField.getFontStyle()));
            datePicker.getValor().setTextColor(applicationContext.getResources().getColor(R.color.black)); // textos em preto
        }
        // Text size is fixed at 15sp for every picker, with or without a TextField.
        datePicker.getValor().setTextSize(AndroidUtil.getSizeAsFloatSP("15sp", applicationContext));
    }

    private void handleHint(Context applicationContext, Component component, FciDatePicker bpDatePicker) {
        // nenhum hint e definido
    }
}
