/*
 * Result that Jackson reads, with a message and an error flag taken from JSON keys named string
 * and boolean.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VUFingerprint {

    /**
     * The JSON key is string, not Message. Renaming the Java field does not change the binding.
     */
    @JsonProperty("string")
    private String Message;

    /**
     * The JSON key is boolean; a missing key leaves the flag false.
     */
    @JsonProperty("boolean")
    private boolean error;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
