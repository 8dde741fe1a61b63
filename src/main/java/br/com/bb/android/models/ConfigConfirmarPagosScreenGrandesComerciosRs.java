package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the large-merchant payment confirmation poll: its result ("OK" when the payment was confirmed).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigConfirmarPagosScreenGrandesComerciosRs {

    private String resultado;

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    @Override
    public String toString() {
        return String.valueOf(resultado);
    }
}
