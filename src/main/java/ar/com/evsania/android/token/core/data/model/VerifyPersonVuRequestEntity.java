/*
 * Request body that pairs a user with a list of selfies. It uses the same userName key as
 * GeneralRequestEntity but does not extend it, so no operationId or operationGuid is sent.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.List;

public class VerifyPersonVuRequestEntity {

    @SerializedName("userName")
    private String userIdentifier;
    @SerializedName("selfieList")
    private List<SelfieBody> selfies;

    /**
     * Stores the list reference as given; a null list leaves selfieList out of the JSON.
     */
    public VerifyPersonVuRequestEntity(String userIdentifier, List<SelfieBody> selfies) {
        this.userIdentifier = userIdentifier;
        this.selfies = selfies;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public List<SelfieBody> getSelfies() {
        return selfies;
    }

    public void setSelfies(List<SelfieBody> selfies) {
        this.selfies = selfies;
    }
}
