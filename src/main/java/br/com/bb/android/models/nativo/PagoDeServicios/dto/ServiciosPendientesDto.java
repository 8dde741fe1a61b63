/*
 * Describes one pending service payment read from JSON: sixteen fields, all Strings except the
 * boxed hasTransaction flag, each with a getter and no setter. toString and toTelaParams both walk
 * every field in declaration order. The first gives a readable dump and the second an &-joined
 * parameter string. Two expiry values, vigencyDateTo and vigencyDateToOriginalFormat, are kept
 * side by side exactly as the server sends them, and nothing here converts between them.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiciosPendientesDto implements ServiciosBaseModel {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * amount and amountType arrive as separate strings. Nothing in this class parses the amount or
     * checks it against its type.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("amountType")
    @Expose
    private String amountType;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("identification")
    @Expose
    private String identification;
    @SerializedName("targetAccountName")
    @Expose
    private String targetAccountName;
    /**
     * Boxed Boolean, null when the JSON omits it. It then prints as null in both text methods.
     */
    @SerializedName("hasTransaction")
    @Expose
    private Boolean hasTransaction;
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("vigencyDateTo")
    @Expose
    private String vigencyDateTo;
    @SerializedName("vigencyDateToOriginalFormat")
    @Expose
    private String vigencyDateToOriginalFormat;
    /**
     * currencyMnemonic and currencyShortDesc come from two separate keys, and this class holds no
     * mapping between them.
     */
    @SerializedName("currencyMnemonic")
    @Expose
    private String currencyMnemonic;
    @SerializedName("currencyShortDesc")
    @Expose
    private String currencyShortDesc;

    @SerializedName("eftOriginCompanyId")
    @Expose
    private String eftOriginCompanyId;
    @SerializedName("eftOriginCompanyShortDesc")
    @Expose
    private String eftOriginCompanyShortDesc;

    @SerializedName("sCompanyCategoryId")
    @Expose
    private String sCompanyCategoryId;
    @SerializedName("companyCategoryShortDesc")
    @Expose
    private String companyCategoryShortDesc;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getDescription() {
        return description;
    }

    public String getIdentification() {
        return identification;
    }

    public String getTargetAccountName() {
        return targetAccountName;
    }

    /**
     * Returns the boxed value, so a caller assigning it to a boolean must handle null first.
     */
    public Boolean getHasTransaction() {
        return hasTransaction;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getVigencyDateTo() {
        return vigencyDateTo;
    }

    public String getCurrencyMnemonic() {
        return currencyMnemonic;
    }

    public String getCurrencyShortDesc() {
        return currencyShortDesc;
    }

    public String getEftOriginCompanyId() {
        return eftOriginCompanyId;
    }

    public String getEftOriginCompanyShortDesc() {
        return eftOriginCompanyShortDesc;
    }

    public String getsCompanyCategoryId() {
        return sCompanyCategoryId;
    }

    public String getCompanyCategoryShortDesc() {
        return companyCategoryShortDesc;
    }

    public String getVigencyDateToOriginalFormat() {
        return vigencyDateToOriginalFormat;
    }

    /**
     * Quotes every String value but leaves hasTransaction unquoted. A true flag shows as
     * hasTransaction=true, and a null String shows as 'null'.
     */
    @Override
    public String toString() {
        return "ServiciosPendientesDto{" +
                "id='" + id + '\'' +
                ", amount='" + amount + '\'' +
                ", amountType='" + amountType + '\'' +
                ", description='" + description + '\'' +
                ", identification='" + identification + '\'' +
                ", targetAccountName='" + targetAccountName + '\'' +
                ", hasTransaction=" + hasTransaction +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", vigencyDateTo='" + vigencyDateTo + '\'' +
                ", vigencyDateToOriginalFormat='" + vigencyDateToOriginalFormat + '\'' +
                ", currencyMnemonic='" + currencyMnemonic + '\'' +
                ", currencyShortDesc='" + currencyShortDesc + '\'' +
                ", eftOriginCompanyId='" + eftOriginCompanyId + '\'' +
                ", eftOriginCompanyShortDesc='" + eftOriginCompanyShortDesc + '\'' +
                ", sCompanyCategoryId='" + sCompanyCategoryId + '\'' +
                ", companyCategoryShortDesc='" + companyCategoryShortDesc + '\'' +
                '}';
    }

    /**
     * Emits all sixteen fields as key=value pairs joined with &, with no URL encoding. Each key
     * equals its field name, which also equals its JSON key. For id 9, amount 100 and every other
     * field null, the output starts id=9&amount=100&amountType=null&description=null and continues
     * the same way to companyCategoryShortDesc=null.
     */
    @Override
    public String toTelaParams() {
        return "id=" + id +
                "&amount=" + amount +
                "&amountType=" + amountType +
                "&description=" + description +
                "&identification=" + identification +
                "&targetAccountName=" + targetAccountName +
                "&hasTransaction=" + hasTransaction +
                "&invoiceNumber=" + invoiceNumber +
                "&vigencyDateTo=" + vigencyDateTo +
                "&vigencyDateToOriginalFormat=" + vigencyDateToOriginalFormat +
                "&currencyMnemonic=" + currencyMnemonic +
                "&currencyShortDesc=" + currencyShortDesc +
                "&eftOriginCompanyId=" + eftOriginCompanyId +
                "&eftOriginCompanyShortDesc=" + eftOriginCompanyShortDesc +
                "&sCompanyCategoryId=" + sCompanyCategoryId +
                "&companyCategoryShortDesc=" + companyCategoryShortDesc;
    }
}
