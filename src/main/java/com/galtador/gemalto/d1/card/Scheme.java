package com.galtador.gemalto.d1.card;

/** The card's scheme (CardMetadata). */
public enum Scheme {
    VISA,
    MASTERCARD,
    UNKNOWN;

    /** The constant of that name; UNKNOWN for any other. */
    public static Scheme fromString(String name) {
        for (Scheme value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
