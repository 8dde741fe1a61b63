/*
 * Holds one payment-history record from JSON with getters and setters, plus helpers that split the
 * combined date field into its date and time parts. None of its fields carry @Expose, unlike most
 * DTOs alongside it. The reference number is reachable through two accessor pairs,
 * getSReferenceNumber/setSReferenceNumber and getsReferenceNumber/setsReferenceNumber, which both
 * read and write the same field.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.SerializedName;

public class HistorialPagosDto implements ServiciosBaseModel{
    @SerializedName("identification")
    private String identification;

    /**
     * The JSON key here starts with an uppercase S, while the matching keys in the other DTOs use
     * a lowercase s.
     */
    @SerializedName("SReferenceNumber")
    private String sReferenceNumber;

    @SerializedName("targetAccount")
    private String targetAccount;

    @SerializedName("invoiceNumber")
    private String invoiceNumber;

    @SerializedName("date")
    private String date;

    @SerializedName("mnemonic")
    private String mnemonic;

    @SerializedName("shortDesc")
    private String shortDesc;

    @SerializedName("amount")
    private String amount;

    @SerializedName("description")
    private String description;

    @SerializedName(("id"))
    private String id;

    public String getIdentification() {
        return identification;
    }
    public void setIdentification(String identification) {
        this.identification = identification;
    }
    public String getSReferenceNumber() {
        return sReferenceNumber;
    }
    public void setSReferenceNumber(String sReferenceNumber) {
        this.sReferenceNumber = sReferenceNumber;
    }
    public String getTargetAccount() {
        return targetAccount;
    }
    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }
    public String getInvoiceNumber() {
        return invoiceNumber;
    }
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getMnemonic() {
        return mnemonic;
    }
    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }
    public String getShortDesc() {
        return shortDesc;
    }
    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    /**
     * Returns the text before the first space, so a date of "A B" gives "A". Requires date to be
     * non-null.
     */
    public String getDateStr(){
        return date.split(" ")[0];
    }
    /**
     * Returns the second space-separated piece, so "A B" gives "B". A date with no space throws
     * ArrayIndexOutOfBoundsException, and two spaces in a row make this an empty string.
     */
    public String getTimeStr(){
        return date.split(" ")[1];
    }

    public String getsReferenceNumber() {
        return sReferenceNumber;
    }

    public void setsReferenceNumber(String sReferenceNumber) {
        this.sReferenceNumber = sReferenceNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * description has no setter in this class and is filled only from the JSON.
     */
    public String getDescription() {
        return description;
    }
}
