/*
 * Names four colors, each with a Portuguese label that toString returns and that
 * Utils.parseColorFromString matches ignoring case.
 */
package br.com.bb.android.mypage.util;

public enum ColorEnum {
    RED("VERMELHO"),
    BLUE("AZUL"),
    ORANGE("LARANJA"),
    GREEN("VERDE");

    String description;

    ColorEnum(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
