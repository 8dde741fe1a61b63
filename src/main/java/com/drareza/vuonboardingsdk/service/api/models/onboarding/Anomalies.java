/*
 * Read-only model for the anomalies object nested in OperationEndResponse, holding seven string
 * results under the @SerializedName keys. The class has getters but no setters, so its values come
 * only from Gson writing the private fields by reflection.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;

public class Anomalies {

    /**
     * Every value stays a string, so a caller must parse any numeric or boolean meaning itself; a
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("areaValidations")
    private String areaValidations;
    @SerializedName("textValidationsDocument")
    private String textValidationsDocument;
    @SerializedName("textValidationsDocumentAnomalies")
    private String textValidationsDocumentAnomalies;
    @SerializedName("textValidationsDocumentData")
    private String textValidationsDocumentData;
    @SerializedName("textValidationsMrz")
    private String textValidationsMrz;
    @SerializedName("textValidationsOcr")
    private String textValidationsOcr;
    @SerializedName("textValidationsTotal")
    private String textValidationsTotal;

    public String getAreaValidations() {
        return areaValidations;
    }

    public String getTextValidationsDocument() {
        return textValidationsDocument;
    }

    public String getTextValidationsDocumentAnomalies() {
        return textValidationsDocumentAnomalies;
    }

    public String getTextValidationsDocumentData() {
        return textValidationsDocumentData;
    }

    public String getTextValidationsMrz() {
        return textValidationsMrz;
    }

    public String getTextValidationsOcr() {
        return textValidationsOcr;
    }

    public String getTextValidationsTotal() {
        return textValidationsTotal;
    }
}
