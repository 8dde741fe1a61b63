package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of initTraceTransaction: the trace id that later requests carry. */
public class InitTraceTransactionResponse extends GenericResponse {
    @SerializedName("traceId")
    private String traceId;

    public String getTraceId() {
        return traceId;
    }
}
