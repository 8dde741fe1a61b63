/*
 * Collects view components, checks them on execute(), and gathers each run's error messages in a
 * shared list. Callers register components with addToValidate, optionally pair them with error
 * views through addErrorInfoView (only after registering), and then call execute(). execute()
 * dispatches by component type: mod-11 and required text checks, image presence and size, and
 * button tag checks. It then applies each component's parsed validations through
 * handleValidations. Every failure path adds a message through getMessageListResult, so execute()
 * succeeds exactly when that list stays empty. Failing components are also scrolled to and passed
 * to the configured error displayer.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.Toast;

import br.com.bb.android.R;
import br.com.bb.android.config.ValidatorErrorDisplayerBehaviorConfig;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Operator;
import br.com.bb.android.parser.Rule;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.CalendarUtils;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.android.utils.TipoDadoDV11;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScreenFormValidator {
	/**
	 * Maps a validated component to the component that shows its error; filled by addErrorInfoView
	 * and by required-value failures on input views.
	 */
	private Map<BBViewComponent, BBViewComponent> mErrorInfoViews;
	/**
	 * Messages of the current execute() run; cleared when a run starts, created lazily, and
	 * dropped entirely by clear().
	 */
	private List<String> mMessageListResult;
	/**
	 * Registered components in insertion order; execute() walks them in this order, so the first
	 * failing one receives the scroll and focus.
	 */
	private List<BBViewComponent> mScreenComponents;

	private Context ctx;

	public ScreenFormValidator(Context ctx) {
		this.ctx = ctx;
	};

	public ScreenFormValidator addToValidate(BBViewComponent bbViewComponent) {
		getValidationComponents().add(bbViewComponent);
		return this;
	}

	private boolean checkAddToValidate(BBViewComponent bbViewComponent) {
		return (bbViewComponent.getValidation() != null)
				|| (bbViewComponent.getComponent() != null
						&& bbViewComponent.getComponent().getValidations() != null && !bbViewComponent
						.getComponent().getValidations().isEmpty());
	}

	public ScreenFormValidator addErrorInfoView(BBViewComponent bbViewComponent,
			BBViewComponent errorInfoBBComponent) {
		// Only components already passed to addToValidate get an error view, so call that first;
		// otherwise the pair is ignored.
		if (getValidationComponents().contains(bbViewComponent)) {
			getErrorInfoViews().put(bbViewComponent, errorInfoBBComponent);
		}
		return this;
	}

	public Map<BBViewComponent, BBViewComponent> getErrorInfoViews() {
		if (mErrorInfoViews == null) {
			mErrorInfoViews = new HashMap<BBViewComponent, BBViewComponent>();
		}
		return mErrorInfoViews;
	}

	public List<BBViewComponent> getValidationComponents() {
		if (mScreenComponents == null) {
			mScreenComponents = new ArrayList<BBViewComponent>();
		}
		return mScreenComponents;
	}

	public boolean hasValidation() {
		return !getValidationComponents().isEmpty();
	}

	public boolean execute() {
		// With nothing registered nothing can fail, so it reports success without touching the
		// message list.
		if (!(this.hasValidation())) {
			return true;
		}

		// Removes messages of a previous run so the final isEmpty() reflects only this run.
		getMessageListResult().clear();
         
		List<BBViewComponent> listErrorFields = new ArrayList<BBViewComponent>();

		for (BBViewComponent viewComponent : getValidationComponents()) {
			if (viewComponent instanceof BBEditText) {
				BBEditText bbEditText = (BBEditText) viewComponent;
				// A mod-11 rule takes precedence; otherwise any non-null rule makes the text
				// required, and empty text yields the required message.
				if (Rule.isMod11(bbEditText.getComponent().getRule())) {
					handleMod11Validation(listErrorFields, viewComponent,
							bbEditText);
				} else if (bbEditText.getComponent().getRule() != null) {
					if (StringUtil.isEmptyString(bbEditText.getText()
							.toString()))
						handleRequiredValueValidation(listErrorFields,
								viewComponent);
				}

			} else if (viewComponent instanceof BBImageSelector) {
				BBImageSelector bbImageSelector = (BBImageSelector) viewComponent;

				// An image selector fails when nothing is selected, or else when its size check
				// fails; either way the message is both recorded and shown on the selector.
				if (bbImageSelector.getValue() == null
						|| bbImageSelector.getValue().isEmpty()) {
					getMessageListResult().add(
							bbImageSelector.getRequiredMessage());
					listErrorFields.add(viewComponent);
					bbImageSelector.showErrorMessage(
							bbImageSelector.getRequiredMessage(), true);
				} else if (!bbImageSelector.isImageSizeValid()) {
					getMessageListResult().add("Tamaño de imagen incorrecto.");
					listErrorFields.add(viewComponent);
					bbImageSelector.showErrorMessage("Tamaño de imagen incorrecto", true);
				}
			}

			if (viewComponent instanceof BBButton) {
				BBButton bbButton = (BBButton) viewComponent;

				// Buttons without a tag skip this check; a failure uses the message of the first
				// parsed validation and also opens an alert dialog.
				if (bbButton.getTag() != null) {
					if (!handleBBButtonTagValidation(viewComponent)) {
						getMessageListResult().add(
								bbButton.getComponent().getValidations().get(0)
										.getMessage());
						listErrorFields.add(bbButton);

						BBDialog.createAlertDialog("Alert", bbButton
								.getComponent().getValidations().get(0)
								.getMessage(),
								"OK", bbButton.getContext()).show();
					}
				}
			}

			// Runs for every component, including ones that already failed above, and checks the
			// parsed component's value rather than the widget text; its messages join the same
			// list.
			handleValidations(viewComponent,
					viewComponent.getComponent().getValue());

		}
         
		ValidatorErrorDisplayerBehavior validatorErrorDisplayerBehavior = ValidatorErrorDisplayerBehaviorConfig
				.getInstance().newValidatorErrorDisplayerBehavior();

		// The displayer from the config may be null, in which case neither the scroll nor the
		// display happens; the message list alone still decides the result.
		if (validatorErrorDisplayerBehavior != null && !listErrorFields.isEmpty()) {
			// The first failure in insertion order is the one scrolled to and focused.
			scroolToTop((View) listErrorFields.get(0));
			validatorErrorDisplayerBehavior.displayValidatorError(this,
					listErrorFields);
		}

		return getMessageListResult().isEmpty();
	}

	/**
	 * Manejador de valores obligatorios.
	 * 
	 * @param viewComponent
	 */
	private void handleRequiredValueValidation(
			List<BBViewComponent> listErrorFields, BBViewComponent viewComponent) {
		// Without a Validation the component's own required message is used.
		getMessageListResult().add(viewComponent.getValidation() != null
				? viewComponent.getValidation().getRequiredMessage()
				: viewComponent.getComponent().getRequiredMessage());
		listErrorFields.add(viewComponent);
		// For input views the component's own error view is recorded, replacing any view set
		// earlier through addErrorInfoView.
		if (viewComponent instanceof BBInputView) {
			getErrorInfoViews().put(viewComponent,
					((BBInputView) viewComponent).getErrorView());
		}
	}

	/**
	 * Manejador de validacion de mod11.
	 * 
	 * @param viewComponent
	 */
	private void handleMod11Validation(List<BBViewComponent> listErrorFields,
			BBViewComponent viewComponent, BBEditText bbEditText) {
		// Any failure below leaves this false and reports the required message, including an
		// exception from a null value or from a filtered string with no characters.
		boolean valido = false;
		try {
			String tipo = bbEditText.getComponent().getValue();
			// The filtered value is split so its last character is the check digit and the rest is
			// the body; a filtered "123456" is checked as body "12345" with digit "6". An empty
			// raw value skips the check and fails.
			if (tipo.length() > 0)
				valido = TipoDadoDV11.isDVCorrect(
						RendererUtils.keepOnlyNumbersOrXForMode11(tipo).subSequence(
								0,
								(RendererUtils.keepOnlyNumbersOrXForMode11(tipo)
										.length() - 1)).toString(),
						RendererUtils.keepOnlyNumbersOrXForMode11(tipo).subSequence(
								RendererUtils.keepOnlyNumbersOrXForMode11(tipo)
										.length() - 1,
								RendererUtils.keepOnlyNumbersOrXForMode11(tipo)
										.length()).toString());
		} catch (Exception exception) {
			valido = false;
		}
		if (!valido) {
			handleRequiredValueValidation(listErrorFields, viewComponent);
		}
	}

	/**
	 * Manejador de validacion de BBButton con tag.
	 * 
	 * @param bbViewComponent
	 */
	private boolean handleBBButtonTagValidation(BBViewComponent bbViewComponent) {
		// Any exception in these checks is logged and treated as valid, so this method never fails
		// a button through an error.
		try {
			BBButton bbButton = (BBButton) bbViewComponent;
			Log.d("bbButtonTag ", bbButton.getTag().toString());

			boolean valid = true;

			// Tags other than the two cases below leave valid as true.
			switch (bbButton.getTag().toString()) {
			case "661": // Tag agendamiento de fondos.
				String conditionString = bbButton.getComponent()
						.getValidations().get(0).getCondition();

				// The same condition string yields two dates: index 0 as the start and index 1 as
				// the end of the allowed window.
				Date horaInicio = CalendarUtils.parseExpessionDate(
						conditionString, 0);
				Date horaFin = CalendarUtils.parseExpessionDate(conditionString,
						1);

				BPCheckBox ckb = (BPCheckBox) bbButton.getRootView()
						.findViewWithTag("realizarAgendamientoAgendaFCI");

				if (ckb != null) {
					// The working-hours window applies only when the checkbox has no value, and
					// the button fails outside it; a missing checkbox leaves the button valid.
					boolean isAvaliableCheck = StringUtil.isEmptyString(ckb.getValue());

					if (isAvaliableCheck && !CalendarUtils.bankWorkingHours(
							horaInicio, horaFin)) {
						valid = false;
					}
				}
				break;
				
			case "33":
				// This tag only re-enables and restyles the button and never fails.
				activarBotaotag(bbButton);
				break;
			}
			return valid;
		} catch (Exception e) {
			Log.d("Error fuera de hora", e.getMessage());
			return true;
		}
	}

	/**
	 * Checks the value against the validations of the component and marks
	 * the first error found.
	 * 
	 * @param viewComponent
	 *            BBViewComponent that will be validated.
	 * @param value
	 *            Value to validate.
	 */
	public void handleValidations(BBViewComponent viewComponent, String value) {
		// Set by the first failing validation; if it stays false, the component's error view is
		// hidden at the end.
		boolean hasError = false;

		BBInputView bbInputView = null;
		BBErrorView bbErrorView = null;

		if (viewComponent instanceof BBInputView) {
			bbInputView = (BBInputView) viewComponent;
			bbErrorView = bbInputView.getErrorView();
		}

		BBButton bbButton = null;

		if (viewComponent instanceof BBButton)
			bbButton = (BBButton) viewComponent;

		Component component = viewComponent.getComponent();

		// A null value is treated as empty, so the operators below can call isEmpty() and equals()
		// without a null check.
		value = (value == null) ? "" : value;
		Operator operator = null;
		String condition;

		validations:
		for (br.com.bb.android.parser.Validation validation : component.getValidations()) {
			operator = validation.getOperator();

			condition = (validation.getCondition() != null && !validation
					.getCondition().isEmpty()) ? validation.getCondition() : "";

			// When another component is named, its current value replaces the literal condition.
			// If several registered components share that name, the last one wins; if none
			// matches, the literal condition is kept.
			if (!StringUtil.isEmptyString(validation.getConditionComponent())) {
				for (BBViewComponent bbViewComponent : getValidationComponents()) {
					// Se verifica si otro componente (conditionComponent)
					if (validation.getConditionComponent().equals(
							bbViewComponent.getComponent().getName())) {
						condition = (bbViewComponent.getComponent().getValue() != null) ? bbViewComponent
								.getComponent().getValue() : "";
					}
				}
			}

			// Validations without an operator are skipped.
			if (operator == null)
				continue;

			switch (operator) {
			case EQUALS:
				// EQUALS fails when a filled value differs from the condition, or when a required
				// value is empty while a condition exists; for example, value "" with condition
				// "A" fails only if required.
				if ((!value.isEmpty() && !condition.equals(value))
						|| (value.isEmpty() && validation.isRequired() && !condition
								.isEmpty())) {
					markAsError(bbErrorView, validation.getMessage());
					hasError = true;
				}
				break;
			case DIFFERENT:
				// DIFFERENT is the reverse: a filled value matching the condition fails, and an
				// empty required value fails only when the condition is empty too.
				if ((!value.isEmpty() && condition.equals(value))
						|| (value.isEmpty() && validation.isRequired() && condition
								.isEmpty())) {
					markAsError(bbErrorView, validation.getMessage());
					hasError = true;
				}
				break;
			case SMALLER:
				// An empty value or condition counts as zero. Both are parsed in pt-BR format, so
				// "1.500,50" reads as 1500.5.
				String smallerValue = StringUtil.isEmptyString(value) ? "0" : value;
				if (StringUtil.isEmptyString(condition)) {
					condition = "0";
				}
				NumberFormat nf = NumberFormat.getInstance(new Locale("pt", "BR"));
				try {
					Number n1 = nf.parse(smallerValue);
					Number n2 = nf.parse(condition);
					// SMALLER fails when the value is at or above the condition, and a zero value
					// fails only if required. For example, 1500.5 against 1000 fails, while an
					// empty optional value never fails.
					boolean nulo = (n1.doubleValue() == 0.0);
					boolean obrigatorio = validation.isRequired();
					boolean maior = n1.doubleValue() >= n2.doubleValue();
					
					if(
							(!nulo && maior) ||
							(nulo && obrigatorio && maior) 
						){
						markAsError(bbErrorView, validation.getMessage());
						hasError = true;
					}
				} catch (ParseException e1) {
					// An unparsable value or condition is only printed and does not count as an
					// error.
					e1.printStackTrace();
				}
				
				break;
			case BIGGER:
				String biggerValue = StringUtil.isEmptyString(value) ? "0" : value;
				if (StringUtil.isEmptyString(condition)) {
					condition = "0";
				}
				NumberFormat nf1 = NumberFormat.getInstance(new Locale("pt", "BR"));
				try {
					Number n1 = nf1.parse(biggerValue);
					Number n2 = nf1.parse(condition);
					boolean nulo = (n1.doubleValue() == 0.0);
					boolean obrigatorio = validation.isRequired();
					// BIGGER mirrors SMALLER: the value must exceed the condition, so 500 against
					// 1000 fails.
					boolean menor = n1.doubleValue() <= n2.doubleValue();
					
					if(
							(!nulo && menor) ||
							(nulo && obrigatorio && menor) 
						){
						markAsError(bbErrorView, validation.getMessage());
						hasError = true;
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				
				break;

			case REGEX:
				// REGEX uses the validation's raw condition, never one taken from a condition
				// component, and the whole value must match.
				if (!value.isEmpty() && !value.matches(validation.getCondition())) {
					markAsError(bbErrorView, validation.getMessage());
					hasError = true;
				} else if (value.isEmpty() && validation.isRequired()
						&& bbButton == null) {
					markAsError(bbErrorView, validation.getMessage());
					hasError = true;
				} else if (validation.isRequired() && bbButton != null) {

					// For a button whose value is empty or matches, a required validation is
					// decided by the tag checks; a failure records the message without touching an
					// error view.
					if (!handleBBButtonTagValidation(viewComponent)) {
						markAsError(null, validation.getMessage());
						hasError = true;
					}
				}
				break;
				
			case FILE_SYSTEM:
				// FILE_SYSTEM looks up an entry named by conditionComponent through AndroidUtil;
				// when it is absent, a centered long toast shows the message and the message is
				// also recorded.
				if(!AndroidUtil.existComprobanteRegistry(ctx, validation.getConditionComponent())){
					Toast toast = Toast.makeText(ctx, validation.getMessage(), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					markAsError(null, validation.getMessage());
					// stops checking without keeping the error view shown
					break validations;
				}
				break;
			}

			// The break inside the switch only leaves the switch; this one stops at the first
			// failing validation, so each call adds at most one message.
			if (hasError)
				break;
		}

		if (!hasError) {
			if (bbErrorView != null) {
				bbErrorView.hideError();
			}
		}
	}

	/**
	 * The message is always recorded, but a view is updated only when one is given; callers pass
	 * null to record without display.
	 */
	private void markAsError(BBErrorView bbErrorView, String message) {
		if (bbErrorView != null) {
			bbErrorView.updateError(message);
			bbErrorView.showError();
		}
		getMessageListResult().add(message);
	}

	public List<String> getMessageListResult() {
		if (mMessageListResult == null) {
			mMessageListResult = new ArrayList<String>();
		}
		return mMessageListResult;
	}

	/**
	 * Drops the list itself; the next getMessageListResult call creates a fresh one.
	 */
	public void clear() {
		if (mMessageListResult != null) {
			mMessageListResult.clear();
			mMessageListResult = null;
		}
	}

	/*
	 * if there was a form error, scroll to top
	 */
	private void scroolToTop(View v) {

		// when rendering a screen the scroll view is not available, and it's
		// needed
		// to find the first parent scroll view on the hierarchy
		ScrollView s = null;
		// The search starts at the parent's parent and walks up until a ScrollView or the top of
		// the hierarchy is reached.
		ViewParent p = v.getParent();
		do {
			p = p.getParent();
			if (p == null) {
				break;
			}
			if (p instanceof ScrollView) {
				s = (ScrollView) p;
				break;
			}
		} while (true);
		if (s != null) {
			s.fullScroll(View.FOCUS_UP);
		}
		// Focus is requested on the failing view even when no ScrollView was found.
		v.requestFocus();
	}

	/**
	 * Makes the button clickable and enabled, and applies the main text color and background
	 * drawable from the app resources.
	 */
	private void activarBotaotag(BBButton bbButton) {
		bbButton.setClickable(true);
		bbButton.setEnabled(true);
		bbButton.setTextColor(ctx.getResources().getColor(R.color.button_bp_main_text_color));
		bbButton.setBackground(ctx.getResources().getDrawable(R.drawable.button_main_dynamic_bg, null));
	}

}
