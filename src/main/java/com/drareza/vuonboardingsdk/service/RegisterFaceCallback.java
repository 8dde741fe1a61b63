package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface RegisterFaceCallback {
    void onResult(Response<RegisterFaceGenericResponse> response);

    void onError(Throwable t);
}
