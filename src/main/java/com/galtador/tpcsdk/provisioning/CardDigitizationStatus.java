/*
 * A read-only view of where one card stands in one wallet, named by getOemPayType. Each wallet's
 * status has its own type: an int for the Google getter, a String for the Samsung one and a boxed
 * Boolean for the Huawei one, which may be null.
 */
package com.galtador.tpcsdk.provisioning;

import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.Token;

/** Where a card stands in one wallet (util.provisioning.CardDigitizationInfo). */
public interface CardDigitizationStatus {
    OEMPayType getOemPayType();

    int getGpayDigitizationStatus();

    String getSpayDigitizationStatus();

    Boolean getHpayDigitizationStatus();

    String getHPayDeviceId();

    String getTokenReferenceId();

    boolean getCardStatus();

    Token getToken();
}
