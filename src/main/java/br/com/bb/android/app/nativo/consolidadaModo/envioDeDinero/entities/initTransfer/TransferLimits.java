/*
 * Daily transfer limits from the init-transfer payload, kept as strings exactly as sent, so any
 * arithmetic needs the caller to parse them first.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.initTransfer;

import com.google.gson.annotations.SerializedName;

public class TransferLimits {

	@SerializedName("availableAmountByDay")
	private String availableAmountByDay;

	@SerializedName("accumulatedAmountByDay")
	private String accumulatedAmountByDay;

	public String getAvailableAmountByDay() {
		return availableAmountByDay;
	}

	public String getAccumulatedAmountByDay() {
		return accumulatedAmountByDay;
	}
}
