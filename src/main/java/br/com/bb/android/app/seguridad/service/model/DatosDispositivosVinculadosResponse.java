/*
 * Top-level Gson model for the reply of getDispositivosRegistrados. The inner object is read from
 * the key named in the annotation, so the Java names around it can differ freely.
 */
package br.com.bb.android.app.seguridad.service.model;

import com.google.gson.annotations.SerializedName;

public class DatosDispositivosVinculadosResponse {

    @SerializedName("BeanDatosDispositivosViunculados")
    private DatosDispositivosVinculados datosDispositivosVinculados;

    public DatosDispositivosVinculados getBeanDatosDispositivosVinculados() {
        return datosDispositivosVinculados;
    }

    public void setBeanDatosDispositivosVinculados(DatosDispositivosVinculados datosDispositivosVinculados) {
        this.datosDispositivosVinculados = datosDispositivosVinculados;
    }
}
