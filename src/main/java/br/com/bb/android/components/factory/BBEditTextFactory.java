package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.KeyboardType;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Rule;
import br.com.bb.android.parser.layout.TextField;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * <p>Factory class of the custom component BBEditText.</p>
 */
public class BBEditTextFactory extends AbstractComponentRendererFactory {

	/** Function to create a new BBEditText
	 * @param context Screen context
	 * @param component Component that will be rendering to BBATM component
	 * @param tree The Screen in which the BBEditText is going to be placed
	 * @return BBATM Rendered component
	 */
	@Override
	public BBViewComponent componentFactory(Context context,
			Component component, ScreenTree tree, UIStyle uiStyle) {

		TextField textField = getTextField(uiStyle);

		BBEditText edit = newInstance(context, component, textField);
		
		BBViewComponentFactoryUtil.handleValidation(component, tree.getScreenFormValidator(), edit, context);

		if (!StringUtil.isEmptyString(component.getmContentDescription())) {
			edit.setContentDescription(component.getmContentDescription());
		}

		return edit;
	}

	/** Function to handle creating a new BBEditText instance
	 * @param context Screen context
	 * @param component Component that will be rendering to BBATM BBEditText
	 * @param textField The style parameters from the XML
	 */
	private BBEditText newInstance(Context context, Component component,
			TextField textField) {

		BBEditText edit = new BBEditText(context);
		edit.setComponent(component);

		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
        params.rightMargin = (int) AndroidUtil.scaleDip(15,context);
        edit.setLayoutParams(params);

		edit.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		// Enabled and focusable both follow isActive, so an inactive field can neither be edited
		// nor take focus.
		edit.setEnabled(component.isActive());
		edit.setFocusable(component.isActive());

		// The value is set before handleLength installs the length filter, so an initial text
		// longer than the cap is kept whole rather than cut.
		handleValue(edit, component);

		handleLength(component, edit);

		handleStyle(context, textField, edit);

		handleHint(component, edit, context);

		handleKeyboardType(edit);

		handlePassword(component, edit);

		edit.setBackgroundColor(Color.TRANSPARENT);
		
		edit.setTag(edit.getName());

		// Runs last on purpose: its layout params replace the LinearLayout params set above
		// (weight and right margin are dropped), its gravity replaces the right alignment, and it
		// clears the hint set by handleHint.
		if (edit.isMultiLine()) {
			handelMultiLine(context, component, edit);
		}

		return edit;
	}

    private void handleHint(Component component, BBEditText edit,
			Context context) {
	    if (!StringUtil.isEmptyString(component.getHint())) {
	        // The hint is parsed as HTML inside <small>, so it shows smaller than the typed text
	        // and any markup in it is interpreted.
	        CharSequence hint = Html.fromHtml(StringUtil.concat("<small>", component.getHint(),"</small>"));
	        edit.setHint(hint);
	    }
	}

	/** Function to handle a multiline BBEditText
	 * @param context Screen context
	 * @param component Component that will be rendering to BBATM BBEditText
	 * @param edit Component rendered do BBATM BBEditText
	 */
	private void handelMultiLine(Context context, Component component, BBEditText edit) {
		edit.setSingleLine(false);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = (int) AndroidUtil.scaleDip(5, context);
		edit.setLayoutParams(layoutParams);

		edit.setVerticalScrollBarEnabled(true);
		edit.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
		edit.setLines(component.getNumberLines());
		edit.setMaxLines(component.getNumberLines());
		edit.setMinLines(component.getNumberLines());
		edit.setGravity(Gravity.TOP|Gravity.LEFT);
		edit.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		edit.setHint("");
	}

	/** Function to handle the style of a BBEditText
	 * @param context Screen context
	 * @param textField Styling parameters
	 * @param edit Component rendered to BBATM BBEditText
	 */
	private void handleStyle(Context context, TextField textField, BBEditText edit) {
		if (textField != null) {
			edit.setTypeface(getTypeface(context, textField.getFontType()),
					getStyle(textField.getFontStyle()));

			// The style height is in dp and is scaled to pixels for this context.
			edit.setHeight((int) AndroidUtil.scaleDip(textField.getHeight(), context));
		}
		// Colour and the 17sp size are applied even when no style was found.
		edit.setTextColor(Color.parseColor("#434443"));
		edit.setTextSize(AndroidUtil.getSizeAsFloatSP("17sp", context));
	}

	/** Function to handle the password of a BBEditText
	 * @param component Component that will be rendering to BBATM BBEditText
	 * @param edit Component rendered to BBATM BBEditText
	 */
	private void handlePassword(Component component, BBEditText edit) {
		if (component.isPassword()) {
			edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	/** Function to limit the length of a BBEditText
	 * @param component Component that will be rendering to BBATM BBEditText
	 * @param edit Component rendered to BBATM BBEditText
	 */
	private void handleLength(Component component, BBEditText edit) {

		// The cap is chosen in order: mask length, then maxLength if above 0, then
		// numberCharacters if above 0, else 50. The mask length counts its literal separators, so
		// a mask "99.999-9" allows 8 characters, matching the masked text written by handleValue.
		if (!StringUtil.isEmptyString(component.getMask())) {
			// mask tem prioridade
			defineFieldLenght(edit, component.getMask().length());
		} else if (component.getMaxLength() > 0) {

			defineFieldLenght(edit, component.getMaxLength());

		} else if (component.getNumberCharacters() != null
				&& component.getNumberCharacters() > 0) {

			defineFieldLenght(edit, component.getNumberCharacters());

		} else {

			defineFieldLenght(edit, 50);

		}
	}

	/** Function to set a value to an already rendered component.
	 * @param edit Component rendered to BBATM BBEditText
	 * @param component Component that will be rendering to BBATM BBEditText
	 */
	private void handleValue(BBEditText edit, Component component) {
		if (!StringUtil.isEmptyString(component.getValue())) {

			// For the mod11 rule or a mask, the formatted text is written back to the component so
			// its value matches what the field shows; an empty value just clears the text.
			if (Rule.isMod11(edit.getComponent().getRule())) {
				String newValue = RendererUtils.applyMode11Mask(
						component.getValue(), component.getMask());
				edit.setText(newValue);
				component.setValue(newValue);
			} else if (edit.getComponent().hasMask()) {
				String newValue = RendererUtils.putMask(component.getValue(),
						component.getMask());
				edit.setText(newValue);
				component.setValue(newValue);
			} else {
				edit.setText(component.getValue());
			}
		} else {
			edit.setText("");
		}
	}

	/** Function to set the keyboard type of a BBEditText
	 * @param edit Component rendered to BBATM BBEditText
	 */
	private void handleKeyboardType(BBEditText edit) {
		handleKeyboardFlags(edit);
	}

	/** Function to set the input type flags of a BBEditText
	 * @param edit Component rendered to BBATM BBEditText
	 */
	private void handleKeyboardFlags(BBEditText edit) {
		final String keyboardType = edit.getComponent().getKeyboardType();
		final boolean isNumberType = !StringUtil.isEmptyString(keyboardType)
				&& KeyboardType.isNumber(keyboardType);
		final boolean isPasswordType = edit.getComponent().isPassword();
		final boolean isMod11Type = Rule.isMod11(edit.getComponent().getRule());

		edit.setCursorVisible(true);


		final int inputType;

		// Chosen in order: password and number gives a numeric password; password without the
		// mod11 rule gives a text password; number with or without mod11 gives the phone class;
		// anything else, including password with mod11 but not number, gives text with the
		// visible-password variation.
		if (isPasswordType && isNumberType) {
		    inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
		} else if (isPasswordType && !isMod11Type) {
		    inputType = EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD;
		} else if (isNumberType && !isMod11Type || isNumberType && isMod11Type) {
		    inputType = InputType.TYPE_CLASS_PHONE;
		} else {
		    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
		}

		// A masked field gets the visible-password variation added, except a password field
		// without the mod11 rule, which keeps the input type chosen above.
		if (edit.getComponent().hasMask() && (!isPasswordType || isMod11Type)) {
			edit.setInputType(inputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			edit.setInputType(inputType);
		}

		
	}

	/**
	 * Replaces every filter already on the view with this single length cap, so any filter set
	 * before this call is lost and others must be added after it.
	 */
	private void defineFieldLenght(BBEditText edit, int length) {
		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(length);
		edit.setFilters(fArray);
	}

	/** Definição do padrão de unicode para caracter especial. 
	 *
	 * @return Retorna um array de filtros de caracteres especiais.
	 */
	public static InputFilter[] getFilter() {
		// rejeita surrogates, marcas sem espaçamento e outros símbolos
		InputFilter filter = new InputFilter() {
			// One rejected character drops the whole inserted chunk, because returning "" replaces
			// the insertion; returning null keeps it unchanged. A pasted string with a single
			// surrogate half is therefore lost entirely.
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					final int type = Character.getType(source.charAt(i));
					if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK
							|| type == Character.OTHER_SYMBOL) {
						return "";
					}
				}
				return null;
			}
		};
		return (new InputFilter[] { filter });
	}

}
