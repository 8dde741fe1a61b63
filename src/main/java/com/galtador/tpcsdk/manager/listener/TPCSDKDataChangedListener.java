package com.galtador.tpcsdk.manager.listener;

/** Told when the cards of the phone's wallet change. */
public interface TPCSDKDataChangedListener {
    void onDataChanged();
}
