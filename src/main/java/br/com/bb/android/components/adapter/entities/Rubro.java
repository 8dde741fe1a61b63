package br.com.bb.android.components.adapter.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The category (rubro) of a company found by the company search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Rubro {

    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
