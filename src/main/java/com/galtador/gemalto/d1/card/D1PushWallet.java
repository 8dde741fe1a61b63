/*
 * Pushes a card to a phone wallet and checks how far that push has gone. The Samsung Pay methods
 * throw, while the card methods answer through a D1Task.Callback.
 */
package com.galtador.gemalto.d1.card;

import android.app.Activity;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;

/** Pushes a card to the phone's wallet (D1Task.getD1PushWallet). */
public interface D1PushWallet {

    /**
     * Unlike the card methods, this and updateSamsungPay report failure by throwing D1Exception
     * instead of through a callback.
     */
    void activateSamsungPay() throws D1Exception;

    void updateSamsungPay() throws D1Exception;

    void getCardDigitizationState(String cardId, OEMPayType payType, D1Task.Callback<CardDigitizationState> callback);

    /**
     * The Activity is passed along, and the callback's result is typed only as Object.
     */
    void addDigitalCardToOEM(String cardId, OEMPayType payType, Activity activity, D1Task.Callback<Object> callback);

    void activateDigitalCard(String cardId, OEMPayType payType, D1Task.Callback<Void> callback);

    /**
     * This overload takes no OEMPayType, unlike the one above.
     */
    void activateDigitalCard(String cardId, D1Task.Callback<Void> callback);
}
