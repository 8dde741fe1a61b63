/*
 * Wraps the login error details that the Cliente(ErrorLoginResponse) constructor copies from.
 */
package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

public class ErrorLoginResponse {

    LoginErrorResponse loginErrorResponse;

    @SerializedName("login")
    public LoginErrorResponse getLoginErrorResponse() {
        return loginErrorResponse;
    }

    /**
     * The setter is named setLogin, not setLoginErrorResponse. It stores the value returned by
     * getLoginErrorResponse.
     */
    public void setLogin(LoginErrorResponse loginErrorResponse) {
        this.loginErrorResponse = loginErrorResponse;
    }
}
