package com.galtador.gemalto.d1.card;

/** The phone wallets a card can be pushed to. */
public enum OEMPayType {
    GOOGLE_PAY,
    SAMSUNG_PAY,
    HUAWEI_PAY
}
