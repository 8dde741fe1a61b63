/*
 * Callback that receives the name of the category the user taps.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components;

public interface CategorySelectedCallback {
    void categorySelected(String categoryName);
}
