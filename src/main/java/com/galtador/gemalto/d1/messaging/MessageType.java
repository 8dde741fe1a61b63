package com.galtador.gemalto.d1.messaging;

/** What a message is (Message.getType). */
public enum MessageType {
    TEXT, ALERT, PROMOTION, UNKNOWN;

    /** The constant of that name; UNKNOWN for any other. */
    public static MessageType fromString(String name) {
        for (MessageType value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
