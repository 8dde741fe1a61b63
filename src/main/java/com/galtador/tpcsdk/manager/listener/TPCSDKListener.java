package com.galtador.tpcsdk.manager.listener;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.model.TPCResult;

/** Listener of one call of the provisioning layer: started, then a result or an error. */
public interface TPCSDKListener<T> {

    default void onStart() {
    }

    void onSuccess(TPCResult<T> result);

    void onError(TPCSDKException exception);
}
