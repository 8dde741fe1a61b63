/*
 * Shared helpers for component renderers: font lookup through TypefacesConfig, text colouring,
 * mapping style and size strings to Android constants, and parsing amount strings that end in a
 * credit or debit marker. A group of lookups pulls one kind of style (text field, text, switch,
 * button, form, progress indicator) out of a UIStyle that may be that style itself or a Form, Body
 * or Area wrapping it. Each lookup is independent, returns null when nothing matches, and logs and
 * returns null if a link in the Area→Body→Form chain is missing. Subclasses call these helpers
 * from componentFactory.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup.LayoutParams;

import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.ComponentRenderInterface;
import br.com.bb.android.config.TypefacesConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Area;
import br.com.bb.android.parser.layout.Body;
import br.com.bb.android.parser.layout.Buttom;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.parser.layout.ProgressIndicator;
import br.com.bb.android.parser.layout.Switch;
import br.com.bb.android.parser.layout.Text;
import br.com.bb.android.parser.layout.TextField;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.OperationIndicator;
import br.com.bb.android.utils.StringUtil;

public abstract class AbstractComponentRendererFactory implements ComponentRenderInterface {
	
	/**
	 * Markers and currency prefixes that checkOperationIndicator recognises and then strips from
	 * an amount string.
	 */
	private final static String CREDIT_MARKER = "C";
	private final static String DEBIT_MARKER = "D";
	private final static String REAL_PREFIX = "R$";
	private final static String DOLLAR_SIGN = "$";

	protected Typeface getRobotoRegular(Context context) {
		return this.getTypeface(context, "Roboto-Regular");
	}
	
	protected Typeface getTypeface(Context context, String fontFamily) {
		return TypefacesConfig.SINGLETON.getTypeface(context, fontFamily);
	}
	
	/**
	 * Colours the view only when the component has a non-empty text colour; a missing leading "#"
	 * is added, so "FF0000" becomes "#FF0000".
	 */
	public static void fillColor(Component component, BBTextView b) {
		if (component.getTextColor() != null && component.getTextColor().length() > 0) {
			String cor = component.getTextColor();
			if (!cor.startsWith("#")) {
				cor = "#" + cor;
			}
			// Color.parseColor throws IllegalArgumentException for strings it cannot parse; the
			// error is only logged and the view keeps its current colour.
			try {
				b.setTextColor(Color.parseColor(cor));
			} catch (IllegalArgumentException e) {
				BBLog.d("Cor invÃ¡lida: ", cor);
			}
		}
	}

	/**
	 * Matches case-insensitively: "bold" gives Typeface.BOLD, and any other value, "ITALIC"
	 * included, gives NORMAL; textDecoration must be non-null because it is dereferenced directly.
	 */
	protected int getStyle(String textDecoration) {
		int style = Typeface.NORMAL; // Default
		if (textDecoration.equalsIgnoreCase("BOLD")) {
			style = Typeface.BOLD;
		} else if (textDecoration.equalsIgnoreCase("NORMAL")) {
			style = Typeface.NORMAL;
		}
		return style;
	}

	/**
	 * Walks Area→Body→Form→TextField depending on the runtime type of style; the order of the
	 * instanceof checks decides which branch wins.
	 */
	public static TextField getTextField(UIStyle style) {
		TextField textField = null;
		try {
			if (style != null) {
				if (TextField.class.isInstance(style)) {
					textField = (TextField) style;
				} else if (Form.class.isInstance(style)) {
					textField = ((Form) style).getTextField();
				} else if (Body.class.isInstance(style)) {
					textField = ((Body) style).getForm().getTextField();
				} else if (Area.class.isInstance(style)) {
					textField = ((Area) style).getBody().getForm().getTextField();
				}
			}

		} catch (Exception e) {
			BBLog.e("BBSpinnerValueSelectedUpdaterObserver", "", e);
		}
		return textField;
	}

	public static Text getText(UIStyle style) {
		Text text = null;
		try {
			if (style != null) {
				if (Text.class.isInstance(style)) {
					text = (Text) style;
				} else if (Form.class.isInstance(style)) {
					text = ((Form) style).getText();
				} else if (Body.class.isInstance(style)) {
					text = ((Body) style).getForm().getText();
				} else if (Area.class.isInstance(style)) {
					text = ((Area) style).getBody().getForm().getText();
				}
			}

		} catch (Exception e) {
			BBLog.e("BBSpinnerValueSelectedUpdaterObserver", "", e);
		}
		return text;
	}
	
	
	public static Switch getSwitch(UIStyle style) {
		Switch switchC = null;
		try {
			if (style != null) {
				if (Switch.class.isInstance(style)) {
					switchC = (Switch) style;
				} else if (Form.class.isInstance(style)) {
					switchC = ((Form) style).getSwitch();
				} else if (Body.class.isInstance(style)) {
					switchC = ((Body) style).getForm().getSwitch();
				} else if (Area.class.isInstance(style)) {
					switchC = ((Area) style).getBody().getForm().getSwitch();
				}
			}

		} catch (Exception e) {
			BBLog.e("BBSpinnerValueSelectedUpdaterObserver", "", e);
		}
		return switchC;
	}

	protected Buttom getButtom(UIStyle style) {
		Buttom buttom = null;
		try {
			if (style != null) {
				if (Buttom.class.isInstance(style)) {
					buttom = (Buttom) style;
				} else if (Form.class.isInstance(style)) {
					buttom = ((Form) style).getButtom();
				} else if (Body.class.isInstance(style)) {
					buttom = ((Body) style).getForm().getButtom();
				} else if (Area.class.isInstance(style)) {
					buttom = ((Area) style).getBody().getForm().getButtom();
				}
			}
		} catch (Exception e) {
			BBLog.e("BBSpinnerValueSelectedUpdaterObserver", "", e);
		}
		return buttom;
	}
	
	/**
	 * Only accepts a Form or a Body; an Area or any other style yields null.
	 */
	public static Form getForm(UIStyle style) {
		Form form = null;
		try {
			if (style != null) {
				if (Form.class.isInstance(style)) {
					form = (Form) style;
				} else if (Body.class.isInstance(style)) {
					form = ((Body) style).getForm();
				} 
			}
		} catch (Exception e) {
			BBLog.e("BBSpinnerValueSelectedUpdaterObserver", "", e);
		}
		return form;
	}

	protected ProgressIndicator getProgressIndicator(UIStyle style) {
		ProgressIndicator progressIndicator = null;
		try {
			if (style != null) {
				if (ProgressIndicator.class.isInstance(style)) {
					progressIndicator = (ProgressIndicator) style;
				} else if (Form.class.isInstance(style)) {
					progressIndicator = ((Form) style).getProgressIndicator();
				} else if (Body.class.isInstance(style)) {
					progressIndicator = ((Body) style).getForm().getProgressIndicator();
				} else if (Area.class.isInstance(style)) {
					progressIndicator = ((Area) style).getBody().getForm().getProgressIndicator();
				}
			}
		} catch (Exception e) {
			BBLog.e("BBSpinnerValueSelectedUpdaterObserver", "", e);
		}
		return progressIndicator;
	}

	/**
	 * Turns a size string into a layout value: null, empty, "MATCH_PARENT" or "FILL_PARENT" give
	 * MATCH_PARENT, "WRAP_CONTENT" gives WRAP_CONTENT, and anything else is scaled from dip to
	 * pixels.
	 */
	protected int getDpLayoutParam(Context context, String valueText) {
		int dp = LayoutParams.WRAP_CONTENT;
		if (StringUtil.isEmptyString(valueText) || valueText.equalsIgnoreCase("MATCH_PARENT") || 
				valueText.equalsIgnoreCase("FILL_PARENT")) {
			dp = LayoutParams.MATCH_PARENT;
		} else if (valueText.equalsIgnoreCase("WRAP_CONTENT")) {
			dp = LayoutParams.WRAP_CONTENT;
		} else {
			// The string is handed to AndroidUtil.scaleDip unchanged and the result truncated to
			// int.
			dp = (int) AndroidUtil.scaleDip(valueText, context);
		}
		
		return dp;
	}
	

	
	/**
	 * Returns an indicator with the text, credit and debit flags set only when the string is a
	 * numeric amount with a trailing "D" or "C"; every other input returns the freshly built
	 * indicator untouched.
	 */
	public static OperationIndicator checkOperationIndicator(CharSequence textBoxString) {

		OperationIndicator operationIndicator = new OperationIndicator();

		if (StringUtil.isEmptyString(textBoxString)) {
			return operationIndicator;
		}

		// This test runs on the untrimmed input, so a leading space such as " 10D" fails it and
		// the empty indicator is returned.
		if (Character.isDigit(textBoxString.charAt(0)) || textBoxString.toString().startsWith(DOLLAR_SIGN) ||
				textBoxString.toString().startsWith(REAL_PREFIX) ) {
			// Trimming and upper-casing let "10 d" end with the "D" marker.
			textBoxString = textBoxString.toString().trim().toUpperCase(AndroidUtil.BRASIL);
			boolean debitIndicator = textBoxString.toString().endsWith(DEBIT_MARKER);

			boolean creditIndicator = false;
			// Debit is checked first; when neither marker ends the string, for example "150", the
			// method returns early without setting the text.
			if (!debitIndicator) {
				//Confirma se não terá nenhum caractere depois da letra final de crédito.
				creditIndicator = textBoxString.toString().endsWith(CREDIT_MARKER);
				
				if(!creditIndicator){
					return operationIndicator;
				}
			}

			// Every occurrence of the markers and prefixes is removed, not only the trailing one;
			// "R$ 150D" becomes "150".
			String number = textBoxString.toString().replace(DEBIT_MARKER, "").replace(CREDIT_MARKER, "").replace(REAL_PREFIX, "").replace(DOLLAR_SIGN, "").trim();
			// The flags and text are stored only when what is left passes AndroidUtil.isNumeric.
			if (AndroidUtil.isNumeric(number)) {
				operationIndicator.setCreditIndicator(creditIndicator);
				operationIndicator.setDebitIndicator(debitIndicator);
				operationIndicator.setText(number);
			}
		}
		return operationIndicator;
	}
}
