package br.com.bb.android.app.nativo.redesign.menu.data.model;

import androidx.annotation.NonNull;

import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenu;
import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenuOption;
import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenuSection;
import br.com.bb.android.parser.BBProtocol;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MainMenuData {
    @SerializedName("menuTransacional")
    public Menu menu;

    @NonNull
    @Override
    public String toString() {
        return "MainMenuData{" +
                "menu=" + menu +
                '}';
    }

    public static class Menu {
        @SerializedName("listaDeItensDoMenu")
        public List<Item> items;

        @NonNull
        @Override
        public String toString() {
            return "Menu{" +
                       "items=" + items +
                       '}';
        }
    }

    public static class Item {
        @SerializedName("encabezado")
        public boolean isHeader;

        @SerializedName("texto")
        public String text;

        @SerializedName("protocolo")
        public BBProtocol protocol;

        @NonNull
        @Override
        public String toString() {
            return "Item{" +
                       ", isHeader=" + isHeader +
                       ", text='" + text + '\'' +
                       ", protocol=" + protocol +
                       '}';
        }
    }

    /**
     * Expects menu and its item list to be non-null and non-empty, which the repository checks
     * before calling. With one item, that item gives both the username and lastSignIn, and there
     * are no sections. Example: [A, H1, o1, o2, H2, o3, Z] yields username A, sections H1{o1, o2}
     * and H2{o3}, and lastSignIn Z.
     */
    public MainMenu toDomain() {
        String username = menu.items.get(0).text;
        List<MainMenuSection> sections = new ArrayList<>();

        String lastSignIn = menu.items.get(menu.items.size() - 1).text;

        for (int i = 0; i < menu.items.size(); i++) {
            if (i == 0 || i == menu.items.size() - 1) { // Ignore first and last items
                continue;
            }

            MainMenuData.Item menuItem = menu.items.get(i);

            if (menuItem.isHeader) {
                sections.add(new MainMenuSection(menuItem.text, new ArrayList<>()));
            } else {
                try {
                    // Adds through the latest section's own option list. An option that comes
                    // before any header finds no section, and the caught exception drops that
                    // option.
                    sections.get(sections.size() - 1).getOptions().add(new MainMenuOption(menuItem.text, menuItem.protocol));
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                }
            }
        }

        return new MainMenu(username, sections, lastSignIn);
    }
}
