/*
 * Holds the destination screen name from an inbox deep link, under Jackson root name
 * InboxDeepLinkDTO.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName(value = "InboxDeepLinkDTO")
public class InboxDeepLinkDTO {

    /**
     * Jackson fills this private field through the annotation, since there is no setter.
     */
    @JsonProperty(value = "telaDestino")
    private String telaDestino;

    public String getTelaDestino() {
        return telaDestino;
    }
}
