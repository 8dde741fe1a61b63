package com.galtador.gemalto.d1.card;

import java.util.Arrays;

/**
 * A data object holding the sensitive details of a card.
 */
public final class CardDetails {

    private final byte[] pan;
    private final byte[] expiryDate;
    private final byte[] cvv;
    private final byte[] cardHolderName;

    /**
     * Creates a new {@link CardDetails} data object.
     *
     * @param pan            the primary account number of the card.
     * @param expiryDate     the expiry date of the card.
     * @param cvv            the CVV number of the card.
     * @param cardHolderName the cardholder name of the card.
     */
    public CardDetails(byte[] pan, byte[] expiryDate, byte[] cvv,
                       byte[] cardHolderName) {
        // The arrays are stored, not copied, so the caller and this object share them.
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.cardHolderName = cardHolderName;
    }

    /**
     * Returns the primary account number of the card.
     */
    public final byte[] getPan() {
        // Returns the stored array itself, so a later wipe zeroes what the caller holds.
        return pan;
    }

    /**
     * Returns the expiry date of the card.
     */
    public final byte[] getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the CVV of the card.
     */
    public final byte[] getCvv() {
        return cvv;
    }

    /**
     * Returns the cardholder name of the card.
     */
    public final byte[] getCardHolderName() {
        return cardHolderName;
    }

    /**
     * Wipes the contents of the card details byte arrays.
     */
    public final void wipe() {
        // Zeroes in place, so every holder of these arrays sees zeros afterwards; the lengths stay
        // the same.
        wipeByteArray(pan);
        wipeByteArray(expiryDate);
        wipeByteArray(cvv);
        wipeByteArray(cardHolderName);
    }

    private static void wipeByteArray(byte[] array) {
        // Null and empty arrays are skipped.
        if (array != null && array.length > 0) {
            Arrays.fill(array, (byte)0);
        }
    }
}
