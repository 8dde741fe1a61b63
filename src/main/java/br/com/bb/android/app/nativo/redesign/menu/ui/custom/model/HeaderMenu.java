/*
 * Menu element carrying the user name for the menu's first item; MenuViewModel sets only the name,
 * through the constructor.
 */
package br.com.bb.android.app.nativo.redesign.menu.ui.custom.model;

public class HeaderMenu extends MenuElement {

    private String userName;
    /**
     * Set only through setTypeSegment, so it stays null until then and toString prints it as null.
     */
    private String typeSegment;

    public HeaderMenu(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTypeSegment() {
        return typeSegment;
    }

    public void setTypeSegment(String typeSegment) {
        this.typeSegment = typeSegment;
    }

    @Override
    public String toString() {
        return "HeaderMenu{" +
                "userName='" + userName + '\'' + "typeSegment='" + typeSegment + '\'' +
                '}';
    }

}
