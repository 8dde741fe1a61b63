/*
 * Both methods return false without reading or storing any preference.
 */
package br.com.bb.android.app.saldo;

public class SaldoPreferencesController {

	private static final String TAG = SaldoPreferencesController.class
			.getSimpleName();

	public boolean isSelected() {
		return false;
	}

	public boolean setSelected() {
		return false;
	}

}
