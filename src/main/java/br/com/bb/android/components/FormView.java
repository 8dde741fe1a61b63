/*
 * Lets a view hold and report the ScreenTree that describes its form.
 */
package br.com.bb.android.components;

public interface FormView {
    void setScreenForm(ScreenTree screenTree);
    boolean hasScreenForm();
    ScreenTree getScreenForm();
}
