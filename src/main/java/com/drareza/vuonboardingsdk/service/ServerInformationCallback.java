package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface ServerInformationCallback {
    void onResult(Response<ServerInformationResponse> response);

    void onError(Throwable t);
}
