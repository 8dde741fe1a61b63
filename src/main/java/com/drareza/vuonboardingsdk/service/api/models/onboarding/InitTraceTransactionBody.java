/*
 * Request body of OnboardingLogTraceAPI.initTraceTransaction. Gson writes the platform and client
 * id, and each stays null, left out by default, until its setter runs.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;

public class InitTraceTransactionBody {
    @SerializedName("platform")
    private String platform;
    @SerializedName("clientId")
    private String clientId;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
