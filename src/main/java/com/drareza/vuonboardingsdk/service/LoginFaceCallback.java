package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;

import retrofit2.Response;

/** Answer of VUOnboardingSDK's service call: the raw response, or the failure when none came. */
public interface LoginFaceCallback {
    void onResult(Response<LoginFaceGenericResponse> response);

    void onError(Throwable t);
}
