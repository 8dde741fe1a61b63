package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

/**
 * Both contact adapters report row taps through itemSelected, and ContactosAdapter also calls
 * listUpdated.
 */
public interface ItemSelectedCallback {
    //CALLBACK AL USER SELECTA UN ITEM DE LA LISTA
    void itemSelected(Contacto contacto);

    //Llamado cada vez que el adaptador enlaza un item de la lista
    void listUpdated();
}
