/*
 * Abstract API for showing, masking and wiping card details in four display views. getInstance
 * returns a CardDetailsController bound to those views.
 */
package com.galtador.gemalto.d1;

import util.wallet.sdk.card.CardDetailsController;

public abstract class CardDetailsUI {

    /**
     * Each call builds a new controller and hands the four views to it directly.
     */
    public static CardDetailsUI getInstance(final DisplayTextView panView, final DisplayTextView cvv2View,
            final DisplayTextView expiryView, final DisplayTextView toggleStateView) {
        return new CardDetailsController(panView, cvv2View, expiryView, toggleStateView);
    }

    public abstract void wipe();

    public abstract void showCardDetails(D1Task.Callback<Void> aCallback);

    public abstract void maskCardDetails();

    public abstract void setPanMaskCharacter(String panMaskCharacter);

    public abstract void setPanSeparatorCharacter(String panSeparatorCharacter);

    public abstract void setExpiryDateFormat(String expiryDateFormat);

}
