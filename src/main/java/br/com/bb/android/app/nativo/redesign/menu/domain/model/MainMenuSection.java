/*
 * Holds one menu section: its title and its list of options.
 */
package br.com.bb.android.app.nativo.redesign.menu.domain.model;

import androidx.annotation.NonNull;

import java.util.List;

public class MainMenuSection {
    private String text;
    private List<MainMenuOption> options;

    public MainMenuSection(String text,
                           List<MainMenuOption> options) {
        this.text = text;
        this.options = options;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<MainMenuOption> getOptions() {
        return options;
    }

    public void setOptions(List<MainMenuOption> options) {
        this.options = options;
    }

    @NonNull
    @Override
    public String toString() {
        return "MainMenuSection{" +
                "text='" + text + '\'' +
                ", options=" + options +
                '}';
    }
}
