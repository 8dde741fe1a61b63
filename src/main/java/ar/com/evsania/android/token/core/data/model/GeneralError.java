package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the token services: either a nested error with its id, or a numeric code and a message.
 */
public class GeneralError {

    @SerializedName("error")
    private ErrorDetail error;
    @SerializedName("code")
    private Long code;
    @SerializedName("message")
    private String message;

    public ErrorDetail getError() {
        return error;
    }

    public Long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ErrorDetail {
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }

}
