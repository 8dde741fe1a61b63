package com.galtador.gemalto.d1.card;

/** How a physical card is activated (D1Task.getCardActivationMethod). */
public enum CardActivationMethod {
    NONE,
    ENTRY_UI
}
