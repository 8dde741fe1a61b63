/*
 * Minimal request payload naming an operation by GUID and numeric id, together with the user name;
 * all three start null.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationBody {

    private String operationGuid;
    /**
     * This is a boxed Long returned as is, so unlike DataBody a missing id reaches the caller as
     * null, not 0.
     */
    private Long operationId;
    private String userName;

    public OperationBody() {
    }

    public String getOperationGuid() {
        return this.operationGuid;
    }

    public Long getOperationId() {
        return this.operationId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
