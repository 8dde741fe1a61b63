package com.galtador.gemalto.d1.card.cardservice;

/** Why a card is in its state (CardMetadata). */
public enum StateReason {
    NONE,
    LOST,
    STOLEN,
    UNKNOWN;

    /** The constant of that name; UNKNOWN for any other. */
    public static StateReason fromString(String name) {
        for (StateReason value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
