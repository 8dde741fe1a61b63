/*
 * Models one AFIP debt entry deserialized by Gson: fifteen String fields, each mapped to a JSON
 * key of the same name and read through a getter, with no setters. Because every value is a
 * String, amounts, periods and due dates arrive exactly as the JSON writes them, and any parsing
 * is left to callers. Unlike the other ServiciosBaseModel classes here, it does not override
 * toTelaParams. Its toString summarises most of the fields.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeudasAfipDto implements ServiciosBaseModel {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as text, so deserialization performs no numeric check or rounding on the amount.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("sReferenceNumber")
    @Expose
    private String sReferenceNumber;
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("period")
    @Expose
    private String period;
    /**
     * Like period, dueDate is a raw string; its format is whatever the server sends.
     */
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("sCompanyCategoryId")
    @Expose
    private String sCompanyCategoryId;
    @SerializedName("companyType")
    @Expose
    private String companyType;
    @SerializedName("eftOriginCompanyId")
    @Expose
    private String eftOriginCompanyId;
    @SerializedName("originCustomerName")
    @Expose
    private String originCustomerName;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    @SerializedName("mnemonic")
    @Expose
    private String mnemonic;
    @SerializedName("currencyMnemonic")
    @Expose
    private String currencyMnemonic;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Stored next to sReferenceNumber as a separate value. Nothing in this class derives one from
     * the other.
     */
    @SerializedName("sReferenceNumberFormat")
    @Expose
    private String sReferenceNumberFormat;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getsReferenceNumber() {
        return sReferenceNumber;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getPeriod() {
        return period;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getsCompanyCategoryId() {
        return sCompanyCategoryId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getEftOriginCompanyId() {
        return eftOriginCompanyId;
    }

    public String getOriginCustomerName() {
        return originCustomerName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public String getCurrencyMnemonic() {
        return currencyMnemonic;
    }

    public String getLabel() {
        return label;
    }

    public String getsReferenceNumberFormat() {
        return sReferenceNumberFormat;
    }

    /**
     * Prints thirteen of the fifteen fields in declaration order, each value in single quotes;
     * label and sReferenceNumberFormat are left out. For id 5 and amount 10 the output starts
     * DeudasAfipDto{id='5', amount='10', and a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "DeudasAfipDto{" +
                "id='" + id + '\'' +
                ", amount='" + amount + '\'' +
                ", sReferenceNumber='" + sReferenceNumber + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", period='" + period + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", sCompanyCategoryId='" + sCompanyCategoryId + '\'' +
                ", companyType='" + companyType + '\'' +
                ", eftOriginCompanyId='" + eftOriginCompanyId + '\'' +
                ", originCustomerName='" + originCustomerName + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", mnemonic='" + mnemonic + '\'' +
                ", currencyMnemonic='" + currencyMnemonic + '\'' +
                '}';
    }
}
