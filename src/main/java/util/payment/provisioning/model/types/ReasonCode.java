package util.payment.provisioning.model.types;

/**
 * The reason for a card's state as the card service names it, with only the reason that the tree names:
 * DEFAULT, the card's reason when the service gives none.
 */
public enum ReasonCode {
    DEFAULT;

    /** The reason of that name, in any case; null for a name that is none of them. */
    public static ReasonCode fromValue(String value) {
        for (ReasonCode reason : values()) {
            if (reason.name().equalsIgnoreCase(value)) {
                return reason;
            }
        }
        return null;
    }
}
