/*
 * Request body for one encoded file, with the same keys, defaults and parent fields as
 * AddBackRequestEntity. The two classes differ only in their Java type, so a change to one usually
 * has to be mirrored in the other.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class AddFrontRequestEntity extends GeneralRequestEntity {

    @SerializedName("file")
    private String file;
    @SerializedName("analyzeAnomalies")
    private Boolean analyzeAnomalies = true;
    @SerializedName("analyzeOcr")
    private Boolean analyzeOcr = false;


    public AddFrontRequestEntity(String userIdentifier, Integer operationId, String operationGuid, String file) {
        super(userIdentifier, operationId, operationGuid);
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Boolean getAnalyzeAnomalies() {
        return analyzeAnomalies;
    }

    public void setAnalyzeAnomalies(Boolean analyzeAnomalies) {
        this.analyzeAnomalies = analyzeAnomalies;
    }

    public Boolean getAnalyzeOcr() {
        return analyzeOcr;
    }

    public void setAnalyzeOcr(Boolean analyzeOcr) {
        this.analyzeOcr = analyzeOcr;
    }
}
