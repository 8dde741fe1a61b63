package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper for the suggested contacts response. The JSON key is "Response" with a capital
 * R, unlike the lowercase keys nested inside it.
 */
public class SuggestedContactsResponse {

    @SerializedName ("Response")
    private Response response;

    public SuggestedContactsResponse () {}

    public Response getResponse () {return this.response;}


}

/**
 *
 * Entity que manejaria el response del endpoint de
 * Contactos Sugeridos del Banco.
 *
 */
