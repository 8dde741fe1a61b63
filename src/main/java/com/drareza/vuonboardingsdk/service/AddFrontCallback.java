package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface AddFrontCallback {
    void onResult(Response<AddFrontResponse> response);

    void onError(Throwable t);
}
