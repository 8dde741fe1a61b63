package com.samsung.android.sdk.samsungpay.v2.card;

/** Stand-in for Card of the OEM wallet SDK: one card of the wallet. */
public class Card {
    private final String cardId;

    public Card(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }
}
