package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personas/cliente/patagonia/token: whether the typed code was right.
 */
public class ValidateOtpResponseEntity {

    @SerializedName("valido")
    private Boolean valid;

    public Boolean getValid() {
        return valid;
    }

}
