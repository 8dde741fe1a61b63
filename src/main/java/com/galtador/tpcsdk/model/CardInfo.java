/*
 * A mutable bean that describes one card: its id, scheme, type, last four PAN digits and holder
 * details. Every field starts as null, and the setters store values as given, without checking
 * format or length.
 */
package com.galtador.tpcsdk.model;

/** The card that a wallet push is about. */
public class CardInfo {
    private String cardId;
    /**
     * scheme and cardType are free text, not the CardScheme enum, so any spelling is kept as it
     * is.
     */
    private String scheme;
    private String cardType;
    private String last4PanDigits;
    private UserDetails userDetails;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLast4PanDigits() {
        return last4PanDigits;
    }

    public void setLast4PanDigits(String last4PanDigits) {
        this.last4PanDigits = last4PanDigits;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }
}
