package br.com.bb.android.servicemanager;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * A service's error body, in the bank server's error format (see app.parser.facebank.BBServerError): its message
 * is what the menus show when a change fails.
 */
@JsonRootName("bbServerErro")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorMessage {

    @JsonProperty("mensagemDeErro")
    private String mErrorString;

    public String getErrorString() {
        return mErrorString;
    }

    public void setErrorString(String errorString) {
        mErrorString = errorString;
    }
}
