package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personas/vu/login: result code (1002 = verified) and confidence as a fraction in text.
 */
public class VerifyPersonVuResponseEntity {

    @SerializedName("code")
    private Integer code;
    @SerializedName("confidence")
    private String confidence;

    public Integer getCode() {
        return code;
    }

    public String getConfidence() {
        return confidence;
    }

}
