/*
 * Immutable response object that Gson fills from the JSON keys code, message, person and valid;
 * only valid has a getter, so only it is read.
 */
package ar.com.evsania.android.token.onboarding.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model to save number process -> trámite del dni response data
 */
public class NumberProcessModel {

    @SerializedName("code")
    private final int code;
    @SerializedName("message")
    private final String message;
    @SerializedName("person")
    private final String person;
    /**
     * Compared as a string against RenaperResponse.VALID_USER's value to decide whether the
     * document check passed.
     */
    @SerializedName("valid")
    private final String valid;

    public NumberProcessModel(int code, String message, String person, String valid) {
        this.code = code;
        this.message = message;
        this.person = person;
        this.valid = valid;
    }

    public String getValid() {
        return valid;
    }
}
