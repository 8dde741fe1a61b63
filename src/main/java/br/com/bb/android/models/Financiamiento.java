package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Financing of a large-merchant QR payment intention: the amount handed on to the payment screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Financiamiento {

    private String monto;

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }
}
