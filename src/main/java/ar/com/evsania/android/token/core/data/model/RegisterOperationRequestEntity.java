/*
 * Operation request that adds a selfie list, under the key selfieList, to the inherited user and
 * operation fields.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.List;

public class RegisterOperationRequestEntity extends GeneralRequestEntity {

    @SerializedName("selfieList")
    private List<SelfieBody> selfies;

    /**
     * Keeps the given list itself, not a copy, so changes made to that list before serialization
     * appear in the JSON.
     */
    public RegisterOperationRequestEntity(String userIdentifier, Integer operationId, String operationGuid, List<SelfieBody> selfies) {
        super(userIdentifier, operationId, operationGuid);
        this.selfies = selfies;
    }

    public List<SelfieBody> getSelfies() {
        return selfies;
    }

    public void setSelfies(List<SelfieBody> selfies) {
        this.selfies = selfies;
    }
}
