package com.galtador.gemalto.d1.card;

/** What D1Task.updateDigitalCard does to a digital card. */
public enum CardAction {
    SUSPEND,
    RESUME,
    DELETE
}
