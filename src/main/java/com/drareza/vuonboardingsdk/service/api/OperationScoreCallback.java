package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface OperationScoreCallback {
    void onResult(Response<OperationScoreReponse> response);

    void onError(Throwable t);
}
