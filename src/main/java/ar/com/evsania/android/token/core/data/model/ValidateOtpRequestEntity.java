package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of personas/cliente/patagonia/token: the id of the code sent and the code the user typed.
 */
public class ValidateOtpRequestEntity {

    @SerializedName("token")
    private String token;
    @SerializedName("codigo")
    private String activationCode;

    public ValidateOtpRequestEntity(String token, String activationCode) {
        this.token = token;
        this.activationCode = activationCode;
    }

    public String getToken() {
        return token;
    }

    public String getActivationCode() {
        return activationCode;
    }

}
