package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface GenericCallback {
    void onResult(Response<GenericResponse> response);

    void onError(Throwable t);
}
