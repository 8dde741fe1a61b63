/*
 * Builds a BBDatePicker that acts as a tap-only date field. It fills the parent width with a 48 dp
 * default height, aligns text to the right, cannot take focus, and shows the component value or a
 * hint. When the UIStyle has a text field, the style's color, font, height, padding and background
 * are copied onto it. componentFactory wires in validation, the component and its content
 * description after newInstance has configured the view.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import br.com.bb.android.R;
import br.com.bb.android.components.BBDatePicker;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.TextField;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * Fábrica de campo de data, instancia um BBDatePicker
 */
public class BBDatePickerFactory extends AbstractComponentRendererFactory {

    @Override
    public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle style) {
        // When the style has no text field, newInstance skips style, padding and background.
        BBDatePicker newBBDatePicker = newInstance(context, component, getTextField(style));
        BBViewComponentFactoryUtil.handleValidation(component, screenTree.getScreenFormValidator(), newBBDatePicker, context);
        newBBDatePicker.setComponent(component);

        if (!StringUtil.isEmptyString(component.getmContentDescription())){
            newBBDatePicker.setContentDescription(component.getmContentDescription());
        }

        return newBBDatePicker;
    }

    private BBDatePicker newInstance(Context context,Component component,TextField textField) {
        BBDatePicker datePickerField = new BBDatePicker(context);
        // Full parent width with the helper's 48 dp default height; handleStyle may later set the
        // height from the style.
        BBViewComponentFactoryUtil.setLayoutParamsWithDefault48dpHeight(context, ViewGroup.LayoutParams.MATCH_PARENT, datePickerField);
        datePickerField.setGravity(Gravity.RIGHT);
        handleTouchability(datePickerField);
        handleValue(datePickerField, component);
        handleStyle(context, textField, datePickerField);
        handleHint(context, component, datePickerField);
        if (textField != null) {
            handlePadding(context, textField, datePickerField);
            handleBackground(textField, datePickerField);
        }
        // The component name becomes the view tag.
        datePickerField.setTag(component.getName());
        return datePickerField;
    }

    private void handleTouchability(BBDatePicker newBBDatePicker) {
        newBBDatePicker.setEnabled(true);
        newBBDatePicker.setClickable(true);
                // Focus is disabled for both keys and touch, so a tap goes to click handling
                // rather than focusing the field.
                newBBDatePicker.setFocusable(false);
                newBBDatePicker.setFocusableInTouchMode(false);
    }

    private void handleBackground(TextField textField, BBDatePicker datePickerField) {
        ShapeDrawable sd = new ShapeDrawable(new RectShape());
        // The background color must be a string Color.parseColor accepts, such as #RRGGBB;
        // otherwise it throws IllegalArgumentException.
        sd.getPaint().setColor(Color.parseColor(textField.getBackgroundDrawableColor()));
        sd.getPaint().setStyle(Paint.Style.FILL);
        datePickerField.setBackgroundDrawable(sd);
    }

    private void handlePadding(Context context,TextField textField, BBDatePicker datePickerField) {
        datePickerField.setPadding((int) AndroidUtil.scaleDip(textField.getPaddingLeft(), context), (int) AndroidUtil.scaleDip(textField.getPaddingTop(), context),
                (int) AndroidUtil.scaleDip(textField.getPaddingRight(), context), (int) AndroidUtil.scaleDip(textField.getPaddingBottom(), context));
    }

    private void handleHint(Context context,Component component, BBDatePicker newBBDatePicker) {
        // An empty hint falls back to the select-date string resource.
        if (StringUtil.isEmptyString(component.getHint())) {
            newBBDatePicker.setHint(context.getText(R.string.api_hint_selecione_data));
        } else {
            newBBDatePicker.setHint(component.getHint());
        }
    }

    private void handleValue(BBDatePicker newBBDatePicker, Component component) {
        // The value is shown only when a format is also present; if either is empty, the field
        // starts blank and shows the hint.
        if (!StringUtil.isEmptyString(component.getValue()) && !StringUtil.isEmptyString(component.getFormat())) {
            newBBDatePicker.setText(component.getValue());
        }
    }

    /**
     * Applies the font color, a fixed 14 sp size, the typeface and style, and a height scaled from
     * dp, only when the style has a text field.
     */
    private void handleStyle(Context context,TextField textField, BBDatePicker newBBDatePicker) {
        if (textField != null) {
            // Cor do texto do campo de texto.
            newBBDatePicker.setTextColor(Color.parseColor(textField.getFontColor()));
            // Tamanho do texto do campo de texto.
            newBBDatePicker.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Tipo do texto do campo de texto.
            newBBDatePicker.setTypeface(super.getTypeface(context, textField.getFontType()), super.getStyle(textField.getFontStyle()));
            // Altura do campo de texto
            newBBDatePicker.setHeight((int) AndroidUtil.scaleDip(textField.getHeight(), context));
        }
    }

}
