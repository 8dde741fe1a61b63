/*
 * List item for one login document type, shown by DocumentLoginAdapter. It wraps a State value and
 * uses that value's ordinal as both its identity and its view type. It also carries a mutable
 * selected flag, which decides the star icon drawn for the row.
 */
package br.com.bb.android.app.nativo.redesign.login.domain.model;

import br.com.bb.android.app.nativo.redesign.base.ui.adapter.BaseAdapter;

import java.util.Objects;

public class DocumentLogin implements BaseAdapter.DiffUtilEquality {

    private int id;
    private final State document;
    private boolean selected;

    public DocumentLogin(State document) {
        // The id is the ordinal, so USUARIO is 0 and LE is 5. Reordering the enum changes every id
        // and view type.
        this.id = document.ordinal();
        this.document = document;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getNameDocument() {
        switch (document) {
            case PASAPORTE:
            case USUARIO:
                // Only these two names are shown in title case, for example PASAPORTE becomes
                // Pasaporte; the other names are abbreviations and keep their capitals.
                return document.name().substring(0, 1).toUpperCase() + document.name().substring(1).toLowerCase();
            default:
                return document.name();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentLogin documentLogin = (DocumentLogin) o;
        // Ignores selected, so two items for the same type are equal even when only one of them is
        // selected.
        return id == documentLogin.id;
    }

    @Override
    public boolean realEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentLogin documentLogin = (DocumentLogin) o;
        // Also compares document, but id is derived from document in the constructor, so this
        // gives the same answer as equals.
        return id == documentLogin.id && document == documentLogin.document;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int viewType() {
        return document.ordinal();
    }

    @Override
    public String toString() {
        return "DocumentLogin{" +
                "id=" + id +
                ", document=" + document +
                ", selected=" + selected +
                '}';
    }

    public enum State {
        USUARIO,
        DNI,
        CI,
        PASAPORTE,
        LC,
        LE
    }
}
