package com.galtador.gemalto.d1.card.cardservice;

/** An operation running on a card (CardMetadata). */
public enum OngoingOperation {
    NONE,
    ACTIVATION,
    UNKNOWN;

    /** The constant of that name; UNKNOWN for any other. */
    public static OngoingOperation fromString(String name) {
        for (OngoingOperation value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
