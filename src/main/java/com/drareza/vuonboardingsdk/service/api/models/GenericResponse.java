package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every onboarding service answer shares: the result code (e.g. 901 operation opened, 903
 * operation closed, 909 front added) and its message.
 */
public class GenericResponse {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
