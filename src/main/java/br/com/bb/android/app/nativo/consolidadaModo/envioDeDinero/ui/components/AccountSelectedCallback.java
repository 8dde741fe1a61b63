/*
 * Callback that receives the Account the user taps in an accounts list.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;

public interface AccountSelectedCallback {
    void setAccountSelected(Account account);
}
