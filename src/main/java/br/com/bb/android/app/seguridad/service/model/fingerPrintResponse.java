/*
 * Wrapper whose FingerPrintStatus Gson reads from the fingerPrintResponse key.
 */
package br.com.bb.android.app.seguridad.service.model;

import com.google.gson.annotations.SerializedName;

public class fingerPrintResponse {

    @SerializedName("fingerPrintResponse")
    private FingerPrintStatus fingerPrint;

    public FingerPrintStatus getFingerPrint() {
        return fingerPrint;
    }
}
