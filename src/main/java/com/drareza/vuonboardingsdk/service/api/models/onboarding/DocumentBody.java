/*
 * Request payload describing a document to submit: the main file string, an optional list of extra
 * images, and a document type, version and country. It also carries barcode hints, two analysis
 * flags named for OCR and anomalies, and the operation and user it belongs to. Every field is a
 * boxed or reference type with no initializer, so anything the caller leaves unset stays null.
 * DataBody differs here, because it turns a null operation id into 0.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import java.util.List;

public class DocumentBody {

    /**
     * Boxed Boolean flags allow three states, true, false and unset (null), and code that unboxes
     * them must handle null.
     */
    private Boolean analyzeAnomalies;
    private Boolean analyzeOcr;
    private String barcodeType;
    private String country;
    /**
     * documentType is a numeric Long code, while country and documentVersion are free strings;
     * nothing here checks that they agree with each other.
     */
    private Long documentType;
    private String documentVersion;
    /**
     * The setter stores the caller's list reference, so later changes to that list show up in this
     * body.
     */
    private List<String> extraImages;
    private String file;
    private Boolean hasBarcode;
    private String operationGuid;
    private Long operationId;
    private String userName;

    public DocumentBody() {
    }

    public Boolean getAnalyzeAnomalies() {
        return analyzeAnomalies;
    }

    public Boolean getAnalyzeOcr() {
        return analyzeOcr;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getCountry() {
        return country;
    }

    public Long getDocumentType() {
        return documentType;
    }

    public String getDocumentVersion() {
        return documentVersion;
    }

    public List<String> getExtraImages() {
        return extraImages;
    }

    public String getFile() {
        return file;
    }

    public Boolean getHasBarcode() {
        return hasBarcode;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public Long getOperationId() {
        return operationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnalyzeAnomalies(Boolean analyzeAnomalies) {
        this.analyzeAnomalies = analyzeAnomalies;
    }

    public void setAnalyzeOcr(Boolean analyzeOcr) {
        this.analyzeOcr = analyzeOcr;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDocumentType(Long documentType) {
        this.documentType = documentType;
    }

    public void setDocumentVersion(String documentVersion) {
        this.documentVersion = documentVersion;
    }

    public void setExtraImages(List<String> extraImages) {
        this.extraImages = extraImages;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHasBarcode(Boolean hasBarcode) {
        this.hasBarcode = hasBarcode;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
