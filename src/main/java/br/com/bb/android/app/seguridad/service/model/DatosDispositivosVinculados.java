/*
 * Gson model for the inner object of the linked-devices reply. It holds the list read from the
 * dispositivosVinculados key, which stays null if that key is absent.
 */
package br.com.bb.android.app.seguridad.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatosDispositivosVinculados {

    @SerializedName("dispositivosVinculados")
    private List<DispositivoVinculado> dispositivosVinculados;

    public List<DispositivoVinculado> getDispositivosVinculados() {
        return dispositivosVinculados;
    }

    public void setDispositivosVinculados(List<DispositivoVinculado> dispositivosVinculados) {
        this.dispositivosVinculados = dispositivosVinculados;
    }

}
