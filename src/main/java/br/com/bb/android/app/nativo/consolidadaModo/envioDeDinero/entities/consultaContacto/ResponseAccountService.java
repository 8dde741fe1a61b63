/*
 * Top-level wrapper whose only field maps the capitalised "Response" JSON key to a Response.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto;

import com.google.gson.annotations.SerializedName;

public class ResponseAccountService {
    @SerializedName("Response")
    private  Response response;

    public Response getResponse() {
        return response;
    }
}
