package br.com.bb.android.components.adapter.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

/**
 * Answer of the company search service: the companies whose name matches the text typed.
 */
@JsonRootName("busquedaEmpresas")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusquedaEmpresas {

    private List<Empresa> empresas;

    public List<Empresa> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<Empresa> empresas) {
        this.empresas = empresas;
    }
}
