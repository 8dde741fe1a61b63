/*
 * Gson model of the fixed promotion file: where to insert the promos, a count, and the promos
 * themselves.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FixedCards {

    /**
     * "PRINCIPIO", in any letter case, puts the promos first; any other value appends them.
     */
    @SerializedName("orden_hub")
    private String ordenHub;

    @SerializedName("cantidad_promos")
    private int cantidadPromos;

    @SerializedName("promos")
    private List<PromosItem> promos;

    public String getOrdenHub() {
        return ordenHub;
    }

    public int getCantidadPromos() {
        return cantidadPromos;
    }

    public List<PromosItem> getPromos() {
        return promos;
    }
}
