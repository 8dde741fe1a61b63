/*
 * Plain holder for identity-document fields that GetDocumentResponseEntity.Extra parses out of its
 * additional JSON string. Gson fills each field from the capitalized key above it, and a field
 * stays null when its key is absent. Dates and numbers are kept as the raw strings received, so
 * any format checks or parsing are left to callers.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class GetDniResponseEntity {


    @SerializedName("OfIdent")
    private String ofIdent; // Comitente del documento / Departamento de emision
    @SerializedName("IssueDate")
    private String issueDate;
    @SerializedName("TramitNumber")
    private String tramitNumber;
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @SerializedName("Nationality")
    private String nationality;
    /**
     * Kept as a string, so the value is stored exactly as received, including any leading zeros or
     * separators.
     */
    @SerializedName("CUIL")
    private String cuil;
    @SerializedName("Address")
    private String address;
    /**
     * Read from the key DETECTED_COUNTRY, which follows a different naming style from the other
     * keys and from the field name.
     */
    @SerializedName("DETECTED_COUNTRY")
    private String country;

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOfIdent() {
        return ofIdent;
    }

    public void setOfIdent(String ofIdent) {
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getCuil() {
        return cuil;
    }

    public void setCuil(String cuil) {
        this.cuil = cuil;
    }

    public String getTramitNumber() {
        return tramitNumber;
    }

    public void setTramitNumber(String tramitNumber) {
        this.tramitNumber = tramitNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
