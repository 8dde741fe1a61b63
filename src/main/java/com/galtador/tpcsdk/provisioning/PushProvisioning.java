package com.galtador.tpcsdk.provisioning;

import android.content.Intent;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;

/**
 * The push provisioning of one wallet (TPCManager.getPushProvisioning). A wallet that has no such step
 * answers TPC_DEVELOPER_ERROR.
 */
public abstract class PushProvisioning<T> {

    /** Pushes the card to the wallet; the listener gets the wallet's answer. */
    public abstract void addCard(CardInfo cardInfo, String cardId, boolean pushProvision, CallbackObject callbackObject,
            String extraData, TPCSDKListener<T> listener);

    public void getCardDigitizationStatus(CardInfo cardInfo, TPCSDKListener<CardDigitizationStatus> listener) {
        listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_DEVELOPER_ERROR));
    }

    public void activateCard(CardInfo cardInfo, TPCSDKListener<Boolean> listener) {
        listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_DEVELOPER_ERROR));
    }

    /** The answer of a wallet screen that this provisioning started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Opens the Samsung wallet to finish its set-up; other wallets have none. */
    public void activateSamsungPay() {
    }

    /** Opens the Samsung wallet's update; other wallets have none. */
    public void updateSamsungPay() {
    }
}
