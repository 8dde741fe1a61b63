/*
 * Holds the deep link service's reply; Jackson fills the three private fields from the estado,
 * telaDestino and urlEntrada properties under the named root element.
 */
package br.com.bb.android.app.deeplink_service;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Respuesta del servicio de deep link.
 */
@JsonRootName(value = "ar.com.bancopatagonia.mov.modelo.deepLink.DeepLinkDTO")
public class DeepLinkDTO {

    @JsonProperty("estado")
    private boolean estado;
    @JsonProperty("telaDestino")
    private String telaDestino;
    @JsonProperty("urlEntrada")
    private String urlEntrada;
    
    /**
     * Jackson needs this no-argument constructor to create the object before it fills the fields.
     */
    public DeepLinkDTO() {
        
    }
    
    public boolean isEstado() {
        return estado;
    }
    
    public String isUrlEntrada(){
        return urlEntrada;
    }
    
    public String getTelaDestino() {
        return telaDestino;
    }
}
