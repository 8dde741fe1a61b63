package com.galtador.tpcsdk.model;

/** The card schemes that the wallets take. */
public enum CardScheme {
    MASTERCARD,
    VISA,
    AMEX,
    DISCOVER,
    PAGOBANCOMAT
}
