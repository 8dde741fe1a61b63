package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface OperationStatusCallback {
    void onResult(Response<OperationStatusReponse> response);

    void onError(Throwable t);
}
