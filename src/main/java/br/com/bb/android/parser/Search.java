/*
 * Serializable filter-field settings of a section, bound by Jackson: a label and the message to
 * show when filtering finds nothing.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class Search implements Serializable {
    private static final long serialVersionUID = 518931650009650168L;
    @JsonProperty("label")
    private String mLabel;
    @JsonProperty("mensagemNenhumResultado")
    private String mNoResultMessage;

    public String getLabel() {
        return mLabel;
    }

    @JsonSetter("label")
    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getNoResultMessage() {
        return mNoResultMessage;
    }

    /**
     * Binds the "mensagemNenhumResultado" key, the text for an empty result.
     */
    @JsonSetter("mensagemNenhumResultado")
    public void setNoResultMessage(String noResultMessage) {
        this.mNoResultMessage = noResultMessage;
    }
}
