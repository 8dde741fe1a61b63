/*
 * Response model that adds one confidence value to GenericResponse, received as a string from the
 * confidence key; it stays null when the key is absent.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class OperationScoreReponse extends GenericResponse {

    @SerializedName("confidence")
    private String confidence;

    /**
     * @return The confidence
     */
    public String getConfidence() {
        return confidence;
    }

    /**
     * @param confidence The confidence
     */
    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

}
