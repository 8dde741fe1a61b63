/*
 * Request body that carries one encoded file. Gson writes the file field and two analysis flags
 * into the same JSON object as the userName, operationId and operationGuid keys inherited from
 * GeneralRequestEntity.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class AddBackRequestEntity extends GeneralRequestEntity {

    @SerializedName("file")
    private String file;
    @SerializedName("analyzeAnomalies")
    private Boolean analyzeAnomalies = true;
    @SerializedName("analyzeOcr")
    private Boolean analyzeOcr = false;


    public AddBackRequestEntity(String userIdentifier, Integer operationId, String operationGuid, String file) {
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
