package com.galtador.gemalto.d1.card;

import org.json.JSONObject;

/** A party a card can be provisioned to (D1Task.getTokenRequestorList). */
public class TokenRequestor {

    private final String id;

    public TokenRequestor(String id) {
        this.id = id;
    }

    /** The card cloud's entry of a token requestor: its "tokenRequestorId". */
    public static TokenRequestor fromJson(JSONObject json) {
        return new TokenRequestor(json.optString("tokenRequestorId", null));
    }

    public String getId() {
        return id;
    }
}
