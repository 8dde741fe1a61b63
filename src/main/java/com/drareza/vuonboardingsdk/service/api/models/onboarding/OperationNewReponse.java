/*
 * Response model that extends GenericResponse with an operationGuid and operationId string pair.
 * Where OperationNewReponseAdapter is registered with Gson, it reads and writes this type instead
 * of the @SerializedName mapping.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class OperationNewReponse extends GenericResponse {

    @SerializedName("operationGuid")
    private String operationGuid;
    /**
     * operationId is a String here, while request bodies hold it as long or Long, so callers parse
     * it before reusing it.
     */
    @SerializedName("operationId")
    private String operationId;

    /**
     * @return The operationGuid
     */
    public String getOperationGuid() {
        return operationGuid;
    }

    /**
     * @return The operationId
     */
    public String getOperationId() {
        return operationId;
    }

    /**
     * @param operationGuid The operationGuid
     */
    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    /**
     * @param operationId The operationId
     */
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
