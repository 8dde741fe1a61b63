package com.galtador.tpcsdk.provisioning;

import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.Token;

/** The issuer's token service (TSH), as TPCManager.getTSHProxy hands it out. */
public interface TSHProxy {

    /** The tokens of the card, each marked when it stands in a wallet of this phone. */
    void getTokenList(CardInfo cardInfo, TPCSDKListener<Token[]> listener);
}
