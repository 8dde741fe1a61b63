/*
 * Displays the failed fields that ScreenFormValidator.execute() collects in a run.
 */
package br.com.bb.android.components;

import java.util.List;

public interface ValidatorErrorDisplayerBehavior {
	public void displayValidatorError(ScreenFormValidator screenFormValidator,
			List<BBViewComponent> listErrorFields);
}
