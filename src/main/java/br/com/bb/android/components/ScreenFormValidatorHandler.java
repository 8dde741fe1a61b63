/*
 * Exposes and replaces the ScreenFormValidator that an implementing object uses.
 */
package br.com.bb.android.components;

public interface ScreenFormValidatorHandler {
	
	ScreenFormValidator getScreenFormValidator();
	void setScreenFormValidator(ScreenFormValidator screenFormValidator);
	
}
