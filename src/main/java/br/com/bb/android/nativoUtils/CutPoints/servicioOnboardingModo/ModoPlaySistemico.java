/*
 * Carries the server's onboarding answer: whether onboarding applies and its URLs. Jackson maps it
 * from JSON, and the root name given in @JsonRootName names the wrapping element.
 * ModoPlaySistemicoManager reads the flag and the onboarding URL.
 */
package br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("ar.com.bancopatagonia.mov.modelo.PlaySistemicoDTO")
public class ModoPlaySistemico {

    /**
     * The JSON key verificaPS fills this flag; a true value makes the manager stop querying the
     * server and read the stored answer instead.
     */
    @JsonProperty("verificaPS")
    private boolean tineOnboarding;

    @JsonProperty("urlOnboarding")
    private String urlOnboarding;

    @JsonProperty("urlConsolidada")
    private String urlConsolidada;

    public boolean isTineOnboarding() {
        return tineOnboarding;
    }

    public void setTineOnboarding(boolean tineOnboarding) {
        this.tineOnboarding = tineOnboarding;
    }

    public String getUrlOnboarding() {
        return urlOnboarding;
    }

    public void setUrlOnboarding(String urlOnboarding) {
        this.urlOnboarding = urlOnboarding;
    }

    public String getUrlConsolidada() {
        return urlConsolidada;
    }

    public void setUrlConsolidada(String urlConsolidada) {
        this.urlConsolidada = urlConsolidada;
    }
}
