/*
 * Immutable holder for the username, password and deep-link string of one login attempt; the
 * repository reads it through the getters and sends each value as its own form field.
 */
package br.com.bb.android.app.nativo.redesign.login.data.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("username")
    private final String username;
    @SerializedName("password")
    private final String password;
    /**
     * Uses the same j_deeplinks key as the form field in LoginApi.
     */
    @SerializedName("j_deeplinks")
    private final String deepLinks;

    public LoginRequest(String username, String password, String deepLinks) {
        this.username = username;
        this.password = password;
        this.deepLinks = deepLinks;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDeepLinks() {
        return deepLinks;
    }

}
