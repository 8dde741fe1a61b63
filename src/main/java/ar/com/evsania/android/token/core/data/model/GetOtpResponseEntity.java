package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personas/cliente/tokenAdhesion: the one-time code that, with the ATM code, unlocks the soft-token seed.
 */
public class GetOtpResponseEntity {

    @SerializedName("codigo")
    private String code;

    public String getCode() {
        return code;
    }

}
