/*
 * Jackson model holding a single busquedaEmpresas object, read and written under that same key and
 * wrapped under the same root name.
 */
package br.com.bb.android.components.adapter.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("busquedaEmpresas")
public class ServiceCompaniesResult {

    /**
     * Stays null until deserialization or the setter fills it.
     */
    @JsonProperty("busquedaEmpresas")
    private BusquedaEmpresas busquedaEmpresas;


    /**
     * 
     * @return
     *     The busquedaEmpresas
     */
    public BusquedaEmpresas getBusquedaEmpresas() {
        return busquedaEmpresas;
    }

    /**
     * 
     * @param busquedaEmpresas
     *     The busquedaEmpresas
     */
    public void setBusquedaEmpresas(BusquedaEmpresas busquedaEmpresas) {
        this.busquedaEmpresas = busquedaEmpresas;
    }


}
