/*
 * Response wrapper whose fingerPrintResponse JSON key Gson maps onto a FingerprintStatus, exposed
 * read-only.
 */
package br.com.bb.android.service.model;

import com.google.gson.annotations.SerializedName;

public class FingerPrintResponse {
	
	@SerializedName("fingerPrintResponse")
    private FingerprintStatus fingerPrint;

    public FingerprintStatus getFingerPrint() {
        return fingerPrint;
    }
}
