/*
 * Holds a mapped menu: a username, an ordered list of sections and a last sign-in text, each
 * readable and replaceable through its getter and setter.
 */
package br.com.bb.android.app.nativo.redesign.menu.domain.model;

import androidx.annotation.NonNull;

import java.util.List;

public class MainMenu {
    private String username;
    /**
     * Kept by reference, not copied, so changes made through getSections, or by the caller that
     * passed the list in, show up here.
     */
    private List<MainMenuSection> sections;
    private String lastSignIn;

    public MainMenu(String username, List<MainMenuSection> sections, String lastSignIn) {
        this.username = username;
        this.sections = sections;
        this.lastSignIn = lastSignIn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<MainMenuSection> getSections() {
        return sections;
    }

    public void setSections(List<MainMenuSection> sections) {
        this.sections = sections;
    }

    public String getLastSignIn() {
        return lastSignIn;
    }

    public void setLastSignIn(String lastSignIn) {
        this.lastSignIn = lastSignIn;
    }

    @NonNull
    @Override
    public String toString() {
        return "MainMenu{" +
                "username='" + username + '\'' +
                ", sections=" + sections +
                ", lastSignIn='" + lastSignIn + '\'' +
                '}';
    }
}
