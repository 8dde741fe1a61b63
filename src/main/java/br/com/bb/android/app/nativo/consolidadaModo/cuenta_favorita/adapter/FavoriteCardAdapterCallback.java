/*
 * Reports a tapped card's identifier and whether to link it.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter;

public interface FavoriteCardAdapterCallback {
    void cardSelectedToLink(String cardNumber, boolean vincular);
}
