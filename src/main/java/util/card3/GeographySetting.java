/*
 * Pairs the card data's site and setting names with a geography value, which is exposed read-only.
 */
package util.card3;

public final class GeographySetting extends CardData {
    private final String geography;

    public GeographySetting(String settingName, String siteName, String geography) {
        super(siteName, settingName);
        this.geography = geography;
    }

    public final String getGeography() {
        return this.geography;
    }
}
