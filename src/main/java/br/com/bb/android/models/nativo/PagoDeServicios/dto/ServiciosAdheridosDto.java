/*
 * Describes one service the customer is enrolled in, as read from JSON. toTelaParams turns part of
 * it into a query-style parameter string. targetAccountName is the only field with a setter, so
 * callers can overwrite it before building those parameters. The button-related fields
 * (showButton, acao and nameButton) are deserialized but not included in the parameter string.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiciosAdheridosDto implements ServiciosBaseModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("identification")
    @Expose
    private String identification;
    @SerializedName("paymentConcept")
    @Expose
    private String paymentConcept;
    @SerializedName("eftOriginCompanyId")
    @Expose
    private String eftOriginCompanyId;
    @SerializedName("eftOriginCompanyOriginCustomerName")
    @Expose
    private String eftOriginCompanyOriginCustomerName;
    @SerializedName("sCompanyCategoryId")
    @Expose
    private String sCompanyCategoryId;
    @SerializedName("companyType")
    @Expose
    private String companyType;
    @SerializedName("companyCategoryShortDesc")
    @Expose
    private String companyCategoryShortDesc;

    @SerializedName("targetAccountName")
    @Expose
    private String targetAccountName;

    /**
     * Boxed Boolean, so it is null when the key is absent. A caller unboxing it must check for
     * null first.
     */
    @SerializedName("showButton")
    @Expose
    private Boolean showButton;

    @SerializedName("acao")
    @Expose
    private String acao;

    @SerializedName("nameButton")
    @Expose
    private String nameButton;

    public String getId() {
        return id;
    }

    public String getIdentification() {
        return identification;
    }

    public String getPaymentConcept() {
        return paymentConcept;
    }

    public String getEftOriginCompanyId() {
        return eftOriginCompanyId;
    }

    public String getEftOriginCompanyOriginCustomerName() {
        return eftOriginCompanyOriginCustomerName;
    }

    public String getsCompanyCategoryId() {
        return sCompanyCategoryId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCompanyCategoryShortDesc() {
        return companyCategoryShortDesc;
    }

    public String getTargetAccountName() {
        return targetAccountName;
    }

    /**
     * A value set here replaces the targetAccountName part of any later toTelaParams output.
     */
    public void setTargetAccountName(String targetAccountName) {
        this.targetAccountName = targetAccountName;
    }

    public Boolean getShowButton() {
        return showButton;
    }

    public String getAcao() {
        return acao;
    }

    public String getNameButton() {
        return nameButton;
    }

    /**
     * Joins eight fields as key=value pairs separated by &, without encoding, and skips
     * companyType, showButton, acao and nameButton. With id 3 and identification 45 the result
     * begins id=3&identification=45&paymentConcept=, and any null field appears as the text null.
     */
    @Override
    public String toTelaParams() {
        return "id=" + id + "&identification=" + identification +
                "&paymentConcept=" + paymentConcept +
                "&eftOriginCompanyId=" + eftOriginCompanyId +
                "&eftOriginCompanyOriginCustomerName=" + eftOriginCompanyOriginCustomerName +
                "&sCompanyCategoryId=" + sCompanyCategoryId +
                "&companyCategoryShortDesc=" + companyCategoryShortDesc +
                "&targetAccountName=" + targetAccountName;
    }
}
