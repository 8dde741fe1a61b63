package br.com.bb.android.app.nativo.redesign.menu.ui.custom.model;

/**
 * One row of the menu list; the runtime class of its value picks the row's view type.
 */
public class MainMenuItem<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
