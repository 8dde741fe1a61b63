package com.galtador.gemalto.d1.messaging;

/** How a message's content is written (Message.getFormat). */
public enum MessageFormat {
    PLAIN, HTML, UNKNOWN;

    /** The constant of that name; UNKNOWN for any other. */
    public static MessageFormat fromString(String name) {
        for (MessageFormat value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
