/*
 * Gson envelope of the last-activities reply: a payload object and a success flag, each under its
 * serialized key, with plain getters and setters.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("payload")
    private Payload mPayload;
    @SerializedName("success")
    private Boolean mSuccess;

    public Payload getPayload() {
        return mPayload;
    }

    public void setPayload(Payload payload) {
        mPayload = payload;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
