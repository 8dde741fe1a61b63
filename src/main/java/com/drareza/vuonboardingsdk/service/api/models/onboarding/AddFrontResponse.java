/*
 * Response model that extends GenericResponse with boolean flags, detected country names and ids,
 * and a document GUID, all filled by Gson from the keys named in @SerializedName. Every field has
 * an initializer, and the class has an implicit no-argument constructor that Gson uses, so any key
 * missing from the JSON keeps its default of false, an empty string or 0 rather than null. An
 * explicit JSON null still overwrites the String and Integer fields with null. The primitive
 * booleans keep their default in that case.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class AddFrontResponse extends GenericResponse {

    /**
     * Primitive booleans default to false, so false here cannot tell "the server said false" apart
     * from "the key was absent".
     */
    @SerializedName("addBackRequired")
    private boolean addBackRequired = false;
    @SerializedName("addDocumentPictureRequired")
    private boolean addDocumentPictureRequired = false;
    /**
     * containsBarcode and barcodeDetected come from separate keys, and nothing here derives one
     * from the other.
     */
    @SerializedName("containsBarcode")
    private boolean containsBarcode = false;
    @SerializedName("barcodeDetected")
    private boolean barcodeDetected = false;
    @SerializedName("detectedCountry")
    private String detectedCountry = "";
    /**
     * This is a boxed Integer defaulting to 0, so 0 means either "not sent" or a real id of 0; a
     * JSON null makes it null, and unboxing it would then throw.
     */
    @SerializedName("detectedCountryId")
    private Integer detectedCountryId = 0;
    @SerializedName("detectedDocumentCountryId")
    private Integer detectedDocumentCountryId = 0;
    @SerializedName("detectedDocumentCountry")
    private String detectedDocumentCountry = "";
    @SerializedName("documentGuid")
    private String documentGuid = "";
    @SerializedName("documentPictureDetected")
    private boolean documentPictureDetected = false;

    public String getDetectedCountry() {
        return detectedCountry;
    }

    public Integer getDetectedCountryId() {
        return detectedCountryId;
    }

    public String getDetectedDocumentCountry() {
        return detectedDocumentCountry;
    }

    public Integer getDetectedDocumentCountryId() {
        return detectedDocumentCountryId;
    }

    public String getDocumentGuid() {
        return documentGuid;
    }

    public boolean isAddBackRequired() {
        return addBackRequired;
    }

    public boolean isAddDocumentPictureRequired() {
        return addDocumentPictureRequired;
    }

    public boolean isBarcodeDetected() {
        return barcodeDetected;
    }

    public boolean isContainsBarcode() {
        return containsBarcode;
    }

    public boolean isDocumentPictureDetected() {
        return documentPictureDetected;
    }

    public void setAddBackRequired(boolean addBackRequired) {
        this.addBackRequired = addBackRequired;
    }

    public void setAddDocumentPictureRequired(boolean addDocumentPictureRequired) {
        this.addDocumentPictureRequired = addDocumentPictureRequired;
    }

    public void setBarcodeDetected(boolean barcodeDetected) {
        this.barcodeDetected = barcodeDetected;
    }

    public void setContainsBarcode(boolean containsBarcode) {
        this.containsBarcode = containsBarcode;
    }

    public void setDetectedCountry(String detectedCountry) {
        this.detectedCountry = detectedCountry;
    }

    public void setDetectedCountryId(Integer detectedCountryId) {
        this.detectedCountryId = detectedCountryId;
    }

    public void setDetectedDocumentCountry(String detectedDocumentCountry) {
        this.detectedDocumentCountry = detectedDocumentCountry;
    }

    public void setDetectedDocumentCountryId(Integer detectedDocumentCountryId) {
        this.detectedDocumentCountryId = detectedDocumentCountryId;
    }

    public void setDocumentGuid(String documentGuid) {
        this.documentGuid = documentGuid;
    }

    public void setDocumentPictureDetected(boolean documentPictureDetected) {
        this.documentPictureDetected = documentPictureDetected;
    }
}
