package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personas/cliente/token/sms: the id of the code that was sent, to validate it later.
 */
public class SendOtpResponseEntity {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

}
