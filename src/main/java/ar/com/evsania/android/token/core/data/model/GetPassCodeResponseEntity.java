package ar.com.evsania.android.token.core.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Answer of the pass-code service (read by GetPassCodeResponseParse): the code sent to get the seed.
 */
@JsonRootName("passCode")
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPassCodeResponseEntity {

    @JsonProperty("codigo")
    private String code;

    public String getCode() {
        return code;
    }

}
