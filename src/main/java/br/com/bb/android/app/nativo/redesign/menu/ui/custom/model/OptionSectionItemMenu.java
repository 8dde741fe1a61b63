package br.com.bb.android.app.nativo.redesign.menu.ui.custom.model;

import androidx.annotation.NonNull;

import br.com.bb.android.parser.BBProtocol;

/**
 * One option row inside a menu section: the title shown and the protocol passed on when tapped.
 */
public class OptionSectionItemMenu {
    private String title;
    private BBProtocol protocol;

    public OptionSectionItemMenu(String title, BBProtocol protocol) {
        this.title = title;
        this.protocol = protocol;
    }

    public String getTitle() {
        return title;
    }

    public BBProtocol getProtocol() {
        return protocol;
    }

    @NonNull
    @Override
    public String toString() {
        return "OptionSectionItemMenu{" +
                "title='" + title + '\'' +
                ", protocol=" + protocol +
                '}';
    }
}
