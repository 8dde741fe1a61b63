/*
 * Request body that reports a person's biometric registration: the document type and number plus
 * two flags, all sent under Spanish keys. The Java names differ from the keys, so the key above
 * each field is the name the server sees.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class RegisterBiometricsRequestEntity {

    @SerializedName("tipoDocumento")
    private String documentType;
    @SerializedName("nroDocumento")
    private String document;
    /**
     * Sent as valido; a null value leaves the key out rather than sending false.
     */
    @SerializedName("valido")
    private Boolean registered;
    /**
     * Sent as bloqueado. Nothing here ties it to registered, so any combination of the two flags
     * can be sent.
     */
    @SerializedName("bloqueado")
    private Boolean blocked;

    public RegisterBiometricsRequestEntity(String documentType, String document, Boolean registered, Boolean blocked) {
        this.documentType = documentType;
        this.document = document;
        this.registered = registered;
        this.blocked = blocked;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public Boolean getRegistered() {
        return registered;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }
}
