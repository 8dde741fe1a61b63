package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.Information;

/**
 * Final result of an operation. The nested anomalies, ocr and information objects are null when
 * the response omits them. Check them before reading their fields.
 */
public class OperationEndResponse extends GenericResponse {

    @SerializedName("anomalies")
    private Anomalies anomalies;
    /**
     * confidence, confidenceDocument and confidenceTotal are three separate scores kept as raw
     * strings. Parse them before comparing.
     */
    @SerializedName("confidence")
    private String confidence;
    @SerializedName("confidenceDocument")
    private String confidenceDocument;
    @SerializedName("confidenceTotal")
    private String confidenceTotal;
    /**
     * A boxed Boolean, so a missing key gives null rather than false.
     */
    @SerializedName("identical")
    private Boolean identical;
    @SerializedName("information")
    private Information information;
    @SerializedName("ocr")
    private Ocr ocr;
    /**
     * This is a Long here, but OperationStatusReponse holds the same status as a String. Convert
     * before comparing the two.
     */
    @SerializedName("operationStatusId")
    private Long operationStatusId;

    /**
     * @return the anomalies
     */
    public Anomalies getAnomalies() {
        return this.anomalies;
    }

    /**
     * @return the confidence
     */
    public String getConfidence() {
        return this.confidence;
    }

    /**
     * @return the confidenceDocument
     */
    public String getConfidenceDocument() {
        return this.confidenceDocument;
    }

    /**
     * @return the confidenceTotal
     */
    public String getConfidenceTotal() {
        return this.confidenceTotal;
    }

    /**
     * @return the identical
     */
    public Boolean getIdentical() {
        return this.identical;
    }

    /**
     * @return the information
     */
    public Information getInformation() {
        return this.information;
    }

    /**
     * @return the ocr
     */
    public Ocr getOcr() {
        return this.ocr;
    }

    /**
     * @return the operationStatusId
     */
    public Long getOperationStatusId() {
        return this.operationStatusId;
    }

    /**
     * @param anomalies the anomalies to set
     */
    public void setAnomalies(Anomalies anomalies) {
        this.anomalies = anomalies;
    }

    /**
     * @param confidence the confidence to set
     */
    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    /**
     * @param confidenceDocument the confidenceDocument to set
     */
    public void setConfidenceDocument(String confidenceDocument) {
        this.confidenceDocument = confidenceDocument;
    }

    /**
     * @param confidenceTotal the confidenceTotal to set
     */
    public void setConfidenceTotal(String confidenceTotal) {
        this.confidenceTotal = confidenceTotal;
    }

    /**
     * @param identical the identical to set
     */
    public void setIdentical(Boolean identical) {
        this.identical = identical;
    }

    /**
     * @param information the information to set
     */
    public void setInformation(Information information) {
        this.information = information;
    }

    /**
     * @param ocr the ocr to set
     */
    public void setOcr(Ocr ocr) {
        this.ocr = ocr;
    }

    /**
     * @param operationStatusId the operationStatusId to set
     */
    public void setOperationStatusId(Long operationStatusId) {
        this.operationStatusId = operationStatusId;
    }
}
