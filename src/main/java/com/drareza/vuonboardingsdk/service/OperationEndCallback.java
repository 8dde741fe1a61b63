package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface OperationEndCallback {
    void onResult(Response<OperationEndResponse> response);

    void onError(Throwable t);
}
