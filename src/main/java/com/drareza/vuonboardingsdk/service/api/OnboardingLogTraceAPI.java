package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Retrofit endpoints of the capture trace service (relative to OnboardingLogTraceLoader's base URL). */
public interface OnboardingLogTraceAPI {
    /**
     * "." resolves to the base URL itself, so this call asks the service root.
     */
    @GET(".")
    Call<ServerInformationResponse> getServerInformation();

    /**
     * The id travels in the query string as q, not in the body. The answer's traceId is the value
     * the two save bodies have a traceId field for.
     */
    @POST("trace/initTransaction")
    Call<InitTraceTransactionResponse> initTraceTransaction(@Body InitTraceTransactionBody body, @Query("q") String id);

    /**
     * Like saveSelfieLog, this repeats the q query parameter with each request, while the trace
     * itself is named inside the body.
     */
    @POST("trace/saveDocumentLog")
    Call<GenericResponse> saveDocumentLog(@Body SaveDocumentLogBody body, @Query("q") String id);

    @POST("trace/saveSelfieLog")
    Call<GenericResponse> saveSelfieLog(@Body SaveSelfieLogBody body, @Query("q") String id);
}
