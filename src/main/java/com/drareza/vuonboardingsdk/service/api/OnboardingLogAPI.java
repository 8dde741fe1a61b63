/*
 * Declares the log service's three endpoints as Retrofit calls. A GET reads the service's version,
 * and two POSTs send either a gesture log or a single event; both POSTs are answered with the
 * shared code and message.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Retrofit endpoints of the log service (relative to OnboardingLogLoader's base URL). */
public interface OnboardingLogAPI {
    @GET("info")
    Call<OnboardingLogInfoResponse> getInfo();

    /**
     * The body goes out as JSON through whichever converter the building Retrofit instance was
     * given.
     */
    @POST("saveGestureLog")
    Call<GenericResponse> saveGestureLog(@Body SaveGestureLogBody body);

    @POST("saveLog")
    Call<GenericResponse> saveLog(@Body OnboardingLogInfoBody body);
}
