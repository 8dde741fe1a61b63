package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface OperationNewCallback {
    void onResult(Response<OperationNewReponse> response);

    void onError(Throwable t);
}
