/*
 * Response model that adds operationStatusId to GenericResponse as a String, while
 * OperationEndResponse reads the same key as a Long; the value stays null when the key is absent.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class OperationStatusReponse  extends GenericResponse {

    @SerializedName("operationStatusId")
    private String operationStatusId;

    /**
     * @return The operationStatusId
     */
    public String getOperationStatusId() {
        return operationStatusId;
    }

    /**
     * @param operationStatusId The operationStatusId
     */
    public void setOperationStatusId(String operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

}
