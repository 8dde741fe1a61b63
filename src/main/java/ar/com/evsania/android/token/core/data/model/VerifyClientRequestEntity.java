/*
 * Gson request body carrying a customer's document type and number; both are set once in the
 * constructor and have no setters.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of personas/cliente/registrado: the customer's document.
 */
public class VerifyClientRequestEntity {

    @SerializedName("tipoDocumento")
    private String documentType;
    @SerializedName("nroDocumento")
    private String document;

    /**
     * A null argument makes Gson's default settings leave that key out of the body.
     */
    public VerifyClientRequestEntity(String documentType, String document) {
        this.documentType = documentType;
        this.document = document;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocument() {
        return document;
    }

}
