package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;

/**
 * Interfaz con el metodo qeu devueve el objeto account para este
 * item
 */

public interface FavoriteAccountAdapterCallback {
    /**
     * Receives the account at the tapped row's position, read at tap time.
     */
    void itemSelected(Account account);
}
