package util.payment.provisioning.model.types;

/**
 * A card's state as the card service names it. No state name stands in the tree (the card cloud is not
 * rebuilt), so it holds none, and fromValue maps no name.
 */
public enum StateCode {
    ;

    /** The state of that name, in any case; null for a name that is none of them. */
    public static StateCode fromValue(String value) {
        for (StateCode state : values()) {
            if (state.name().equalsIgnoreCase(value)) {
                return state;
            }
        }
        return null;
    }
}
