/*
 * Wraps a transfer reply as a payload, a success flag and a PatagoniaError. A reply without
 * "success" leaves the flag false, and the setters let code mark a result as failed and attach an
 * error after parsing.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer;

import br.com.bb.android.app.nativo.core.PatagoniaError.PatagoniaError;

import com.google.gson.annotations.SerializedName;

public class Transfer {

    @SerializedName("payload")
    private Payload payload;
    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private PatagoniaError error;

    public Payload getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PatagoniaError getError() {
        return error;
    }

    public void setError(PatagoniaError error) {
        this.error = error;
    }
}
