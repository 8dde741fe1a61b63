package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the contact validation: whether the phone number belongs to a wallet user.
 */
public class ContactoValido {

    @SerializedName("telefono")
    private String telefono;

    @SerializedName("valido")
    private boolean valido;

    public String getTelefono() {
        return telefono;
    }

    public boolean isValido() {
        return valido;
    }
}
