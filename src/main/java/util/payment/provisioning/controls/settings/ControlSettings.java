package util.payment.provisioning.controls.settings;

/** The kind of a card-art settings group, as the card service names it (the kinds of the d1 card assets). */
public enum ControlSettings {
    CARD_BACKGROUND,
    ICON,
    BRAND_LOGO;

    /** The kind of that name, in any case; null for any other. */
    public static ControlSettings parse(String value) {
        for (ControlSettings kind : values()) {
            if (kind.name().equalsIgnoreCase(value)) {
                return kind;
            }
        }
        return null;
    }
}
