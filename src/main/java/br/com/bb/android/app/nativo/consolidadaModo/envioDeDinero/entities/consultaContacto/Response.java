/*
 * Carries a contact lookup's success flag and account payload; a reply without "success" leaves
 * the flag false, and a missing payload stays null.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("success")
    private boolean success;
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
