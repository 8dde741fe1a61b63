/*
 * Menu element holding the last sign-in text; MenuViewModel builds one from the loaded menu and
 * appends it as the final item of the menu list.
 */
package br.com.bb.android.app.nativo.redesign.menu.ui.custom.model;

public class  FooterMenu extends MenuElement {

    private String lastSignIn;

    public FooterMenu(String lastSignIn) {
        this.lastSignIn = lastSignIn;
    }

    public String getLastSignIn() {
        return lastSignIn;
    }

    public void setLastSignIn(String lastSignIn) {
        this.lastSignIn = lastSignIn;
    }

    @Override
    public String toString() {
        return "FooterMenu{" +
                "lastSignIn='" + lastSignIn + '\'' +
                '}';
    }
}
