package br.com.bb.android.components.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * Classe utilitaria para auxiliar na criação da view de alguns tipos de
 * componetes.
 */
public abstract class BBViewComponentFactoryUtil {

	/**
	 * Pixel height of 48dp, computed from the first context passed in and reused by every later
	 * call, whatever context those calls pass.
	 */
	static Integer m48dp_Px;

	private BBViewComponentFactoryUtil() {
	}

	/**
	 * Configura os parametros de {@link ViewGroup.LayoutParams} com valor padrão de 48dp
	 * com largura passado como parametro, para a view.
	 * 
	 * @param context
	 *            O {@link Context} referente ao layout
	 * @param width
	 *            a largura da view
	 * @param view
	 *            a view BBComponent
	 */
	public static void setLayoutParamsWithDefault48dpHeight(final Context context, final int width, final BBViewComponent view) {
		if (m48dp_Px == null) {
			m48dp_Px = (int) AndroidUtil.get48dp(context);
		}
		((View) view).setLayoutParams(new ViewGroup.LayoutParams(width, m48dp_Px));
	}

	/**
	 * Valida se o campo é obrigtório.
	 * 
	 * @param component
	 *            componente a ser validado
	 * @return (boolean) true se o campo é obrigatrio. False se não é.
	 */
	public static boolean isRequired(Component component) {
		// A component counts as required exactly when it carries a required message.
		return !StringUtil.isEmptyString(component.getRequiredMessage());
	}

	/**
	 * Valida se o componente possui validações de campo.
	 * 
	 * @param component
	 *            componente a ser validado
	 * @return (boolean) true se existe uma ou mais validações.
	 */
	public static boolean hasValidations(Component component) {
		// A null validations list is treated the same as an empty one.
		return component.getValidations() != null && !component.getValidations().isEmpty();
	}

	/**
	 * Trata a validation do componente.
	 */
	public static void handleValidation(Component component, ScreenFormValidator screenFormValidator, BBViewComponent bbViewComponent, Context context) {
		// Only components with at least one validation are registered, and the form validator
		// never checks the others.
		if (hasValidations(component)) {
			screenFormValidator.addToValidate(bbViewComponent);
		}
	}

}
