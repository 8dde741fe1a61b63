/*
 * Base for header, section and footer menu entries; each subclass must supply toString.
 */
package br.com.bb.android.app.nativo.redesign.menu.ui.custom.model;

import androidx.annotation.NonNull;

public abstract class MenuElement {

    @NonNull
    @Override
    public abstract String toString();

}
