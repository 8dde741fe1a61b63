/*
 * Enum of section styles tied to the words NENHUM and CARD; the card test ignores case.
 */
package br.com.bb.android.parser;

public enum Style {
    NONE("NENHUM"),
    CARD("CARD");

    private String mDescription;

    Style(String description) {
        mDescription = description;
    }

    public boolean isCard() {
        return isCard(mDescription);
    }

    /**
     * Case-insensitive, so "card" and "Card" both count as CARD; null gives false.
     */
    public static boolean isCard(String description) {
        return CARD.toString().equalsIgnoreCase(description);
    }

    @Override
    public String toString() {
        return mDescription;
    }
}
