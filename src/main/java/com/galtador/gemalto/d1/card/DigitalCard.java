package com.galtador.gemalto.d1.card;

import org.json.JSONObject;

/** A digital card (token) of a card, as D1Task.getDigitalCardList lists it. */
public class DigitalCard {

    private final String cardID;

    public DigitalCard(String cardID) {
        this.cardID = cardID;
    }

    /** The card cloud's entry of a digital card: its "digitalCardId". */
    public static DigitalCard fromJson(JSONObject json) {
        return new DigitalCard(json.optString("digitalCardId", null));
    }

    public String getCardID() {
        return cardID;
    }
}
