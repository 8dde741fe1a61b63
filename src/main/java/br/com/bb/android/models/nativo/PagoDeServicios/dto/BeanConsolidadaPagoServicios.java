/*
 * Holds a single JSON flag, mostrarNuevaConsolidada, and reads it back through a Boolean-returning
 * accessor.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeanConsolidadaPagoServicios {

    @SerializedName("mostrarNuevaConsolidada")
    @Expose
    private boolean mostrarNuevaConsolidada;

    /**
     * Autoboxes the primitive field, so the result is never null. A missing JSON key leaves it
     * false.
     */
    public Boolean mostrarNuevaConsolidada() {
        return mostrarNuevaConsolidada;
    }
}
