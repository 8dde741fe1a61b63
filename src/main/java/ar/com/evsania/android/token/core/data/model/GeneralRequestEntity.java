/*
 * Shared base for requests tied to one existing operation. Subclasses inherit the three fields,
 * and Gson writes them into the same JSON object as each subclass's own fields.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class GeneralRequestEntity {

    /**
     * The Java name differs from the wire name: this value goes out under the key userName, not
     * userIdentifier.
     */
    @SerializedName("userName")
    private String userIdentifier;
    @SerializedName("operationId")
    private Integer operationId;
    @SerializedName("operationGuid")
    private String operationGuid;

    /**
     * Performs no checks, so any argument may be null, and a null argument is simply absent from
     * Gson's output.
     */
    public GeneralRequestEntity(String userIdentifier, Integer operationId, String operationGuid) {
        this.userIdentifier = userIdentifier;
        this.operationId = operationId;
        this.operationGuid = operationGuid;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }
}
