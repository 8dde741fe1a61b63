/*
 * Holds the accounts list of a contact lookup; the list is null when the reply lacks "accounts".
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    public List<Account> getAccounts() {
        return accounts;
    }

    @SerializedName("accounts")
    private List<Account> accounts;
}
