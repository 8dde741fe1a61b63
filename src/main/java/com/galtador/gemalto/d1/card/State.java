package com.galtador.gemalto.d1.card;

/** The card's state (CardMetadata). */
public enum State {
    ACTIVE,
    INACTIVE,
    EXPIRED,
    UNKNOWN;

    /** The constant of that name; UNKNOWN for any other. */
    public static State fromString(String name) {
        for (State value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
