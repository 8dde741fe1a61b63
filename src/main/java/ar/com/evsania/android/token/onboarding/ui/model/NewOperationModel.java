/*
 * Immutable holder that pairs a numeric operation id with its string GUID; both are set once in
 * the constructor and only read through getters.
 */
package ar.com.evsania.android.token.onboarding.ui.model;

/**
 * A model for New Operation Request
 */
public class NewOperationModel {

    private final Long operationId;
    private final String operationGuid;

    public NewOperationModel(Long operationId, String operationGuid) {
        this.operationId = operationId;
        this.operationGuid = operationGuid;
    }

    public Long getOperationId() {
        return operationId;
    }

    public String getOperationGuid() {
        return operationGuid;
    }
}
