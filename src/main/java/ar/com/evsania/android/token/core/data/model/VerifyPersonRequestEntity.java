/*
 * Gson request body pairing a person's document type and number with selfies from the onboarding
 * SDK's SelfieBody model, sent under "selfieList". The list is kept as the reference passed in,
 * and Gson serializes each SelfieBody by its own fields.
 */
package ar.com.evsania.android.token.core.data.model;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of personas/renaper/login: the person and the selfies to compare with the registry photo.
 */
public class VerifyPersonRequestEntity {

    @SerializedName("tipoDocumento")
    private String documentType;
    @SerializedName("nroDocumento")
    private String documentNumber;
    @SerializedName("selfieList")
    private List<SelfieBody> selfies;

    /**
     * No argument is checked. A null list is omitted from the body under Gson's defaults, while an
     * empty list is sent as an empty array.
     */
    public VerifyPersonRequestEntity(String documentType, String documentNumber, List<SelfieBody> selfies) {
        this.documentType = documentType;
        this.documentNumber = documentNumber;
        this.selfies = selfies;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public List<SelfieBody> getSelfies() {
        return selfies;
    }

}
