/*
 * Gson request body holding a document type, document number and sex. The fields have English
 * names but are written as tipoDocumento, nroDocumento and sexo. The constructor stores all three
 * Strings as given, and there are no setters.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of personas/renaper/informacion: the person looked up in the national registry.
 */
public class GetPersonRequestEntity {

    @SerializedName("tipoDocumento")
    private String documentType;
    @SerializedName("nroDocumento")
    private String documentNumber;
    @SerializedName("sexo")
    private String gender;

    public GetPersonRequestEntity(String documentType, String documentNumber, String gender) {
        this.documentType = documentType;
        this.documentNumber = documentNumber;
        this.gender = gender;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getGender() {
        return gender;
    }

}
