package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the native services' answers: {"response": {"success", "errorResponse", "beanResponse"}}.
 */
public class BaseResponse {

    @SerializedName("response")
    private Response<Object> response;

    public Response<Object> getResponse() {
        return response;
    }
}
