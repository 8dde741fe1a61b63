/*
 * Gson data holder whose "telefonos" JSON array becomes a list of strings; the setter replaces the
 * whole list reference.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.entitiesResponseModo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("telefonos")
    private List<String> mTelefonos;

    public Payload () {}

    public List<String> getTelefonos () {
        return mTelefonos;
    }

    public void setTelefonos(List<String> mTelefonos) {
        this.mTelefonos = mTelefonos;
    }
}
