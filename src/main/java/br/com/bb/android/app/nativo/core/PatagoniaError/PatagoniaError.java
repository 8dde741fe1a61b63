/*
 * Gson maps the three keys onto these string fields, and each field has a plain getter and setter,
 * so a caller can also build or change an error by hand. A key missing from the JSON leaves its
 * field null.
 */
package br.com.bb.android.app.nativo.core.PatagoniaError;

import com.google.gson.annotations.SerializedName;

/**
 * Error block of the wallet services' answers ("error": {code, message, tracking}).
 */
public class PatagoniaError {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("tracking")
    private String tracking;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }
}
