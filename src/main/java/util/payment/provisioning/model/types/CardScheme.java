package util.payment.provisioning.model.types;

/**
 * The payment scheme of a card, as the card service names it (the schemes the tree names).
 */
public enum CardScheme {
    MASTERCARD, VISA, AMEX, DISCOVER, PAGOBANCOMAT;

    /** The scheme of that name, in any case; null for a name that is none of them. */
    public static CardScheme fromValue(String value) {
        for (CardScheme scheme : values()) {
            if (scheme.name().equalsIgnoreCase(value)) {
                return scheme;
            }
        }
        return null;
    }
}
