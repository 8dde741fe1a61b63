/*
 * Holds the QR payment-intent reply that Jackson reads. It carries whether the payment intent was
 * received, a screen name in tela, and an optional financing object. Each field has a plain getter
 * and setter, so Jackson can both read and write it.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * This root name only applies when the ObjectMapper wraps or unwraps root values. Otherwise the
 * JSON is read without it.
 */
@JsonRootName("ar.com.bancopatagonia.mov.modelo.qr.QrIntencionDePagoDto")
public class ConfigLoadingScreenGrandesComerciosRs {

    /**
     * A primitive field, so it stays false when the key is missing.
     */
    private boolean intencionDePagoRecibida;
    private String tela;
    /**
     * Bound by an explicit property name; left null when the key is absent.
     */
    @JsonProperty("financiamiento")
    private Financiamiento financiamiento;

    public String getTela() {
        return tela;
    }

    public void setTela(String tela) {
        this.tela = tela;
    }

    public boolean isIntencionDePagoRecibida() {
        return intencionDePagoRecibida;
    }

    public void setIntencionDePagoRecibida(boolean intencionDePagoRecibida) {
        this.intencionDePagoRecibida = intencionDePagoRecibida;
    }

    public Financiamiento getFinanciamiento() {
        return financiamiento;
    }

    public void setFinanciamiento(Financiamiento financiamiento) {
        this.financiamiento = financiamiento;
    }
}
