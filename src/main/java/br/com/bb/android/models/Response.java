/*
 * Gson envelope for a service reply: a success flag, an error object and a raw beanResponse. The
 * bean stays raw until getBeanFromResponse turns it into the class the caller names.
 */
package br.com.bb.android.models;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class Response<T> {

    @SerializedName("success")
    boolean success;

    @SerializedName("errorResponse")
    private ErrorResponse errorResponse;

    /**
     * Kept as a raw JsonObject so one envelope type can carry any bean. The concrete class is
     * chosen only when getBeanFromResponse is called.
     */
    @SerializedName("beanResponse")
    private JsonObject beanResponse;

    public boolean getSuccess() {
        return success;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public JsonObject getBeanResponse() {
        return beanResponse;
    }

    /**
     * Builds a new Gson on each call. Returns null when beanResponse is null.
     */
    public <B> B getBeanFromResponse(Class<B> clazz) {
        return new GsonBuilder().create().fromJson(getBeanResponse(), clazz);
    }
}
