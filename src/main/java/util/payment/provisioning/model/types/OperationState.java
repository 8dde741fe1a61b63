package util.payment.provisioning.model.types;

/**
 * The operation going on on a card as the card service names it, with only the one that the tree names: NONE.
 */
public enum OperationState {
    NONE;

    /** The operation of that name, in any case; null for a name that is none of them. */
    public static OperationState fromValue(String value) {
        for (OperationState operation : values()) {
            if (operation.name().equalsIgnoreCase(value)) {
                return operation;
            }
        }
        return null;
    }
}
