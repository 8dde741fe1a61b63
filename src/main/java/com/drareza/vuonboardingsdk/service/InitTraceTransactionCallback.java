package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface InitTraceTransactionCallback {
    void onResult(Response<InitTraceTransactionResponse> response);

    void onError(Throwable t);
}
