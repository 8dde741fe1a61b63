/*
 * Response model that extends GenericResponse with three values that Gson fills from the keys
 * named in @SerializedName: confidence, faceLoginGuid and identical. Confidence arrives as a
 * string, not a number, so a caller must parse it before comparing it with a threshold. identical
 * is a boxed Boolean, so it stays null when the key is missing from the JSON.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

public class LoginFaceGenericResponse extends GenericResponse {

    @SerializedName("confidence")
    private String confidence;
    @SerializedName("faceLoginGuid")
    private String faceLoginGuid;
    @SerializedName("identical")
    private Boolean identical;

    /**
     * @return The confidence
     */
    public String getConfidence() {
        return confidence;
    }

    /**
     * @return The faceLoginGuid
     */
    public String getFaceLoginGuid() {
        return faceLoginGuid;
    }

    /**
     * @return The identical
     */
    public Boolean getIdentical() {
        return identical;
    }

    /**
     * @param confidence The confidence
     */
    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    /**
     * @param faceLoginGuid The faceLoginGuid
     */
    public void setFaceLoginGuid(String faceLoginGuid) {
        this.faceLoginGuid = faceLoginGuid;
    }

    /**
     * @param identical The identical
     */
    public void setIdentical(Boolean identical) {
        this.identical = identical;
    }

    @Override
    public String toString() {
        // Prints only this class's three fields and does not call super.toString(), so no state
        // inherited from GenericResponse appears in the output.
        return "LoginFaceGenericResponse{" +
                "confidence='" + confidence + '\'' +
                ", faceLoginGuid='" + faceLoginGuid + '\'' +
                ", identical=" + identical +
                '}';
    }
}
