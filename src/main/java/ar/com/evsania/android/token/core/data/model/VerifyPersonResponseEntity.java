package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personas/renaper/login: result code (2003 = verified) and confidence in percent.
 */
public class VerifyPersonResponseEntity {

    @SerializedName("code")
    private Integer code;
    @SerializedName("confidence")
    private Double confidence;

    public Integer getCode() {
        return code;
    }

    public Double getConfidence() {
        return confidence;
    }

}
