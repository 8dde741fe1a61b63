/*
 * Both fields are set only by the constructor and read through getters. toString shows both, the
 * protocol through its own toString, or "null" when it is absent.
 */
package br.com.bb.android.app.nativo.redesign.menu.domain.model;

import androidx.annotation.NonNull;

import br.com.bb.android.parser.BBProtocol;

/**
 * One option of a menu section: its text and the protocol that opens it.
 */
public class MainMenuOption {
    private String text;
    private BBProtocol protocol;

    public MainMenuOption(String text, BBProtocol protocol) {
        this.text = text;
        this.protocol = protocol;
    }

    public String getText() {
        return text;
    }

    public BBProtocol getProtocol() {
        return protocol;
    }

    @NonNull
    @Override
    public String toString() {
        return "MainMenuOption{" +
                "text='" + text + '\'' +
                ", protocol=" + protocol +
                '}';
    }
}
