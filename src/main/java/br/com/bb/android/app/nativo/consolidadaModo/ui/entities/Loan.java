/*
 * Loan terms attached to an installment-financed activity, filled by Gson from the annotated keys.
 * Activity reads the installment count and amount for its installment line, cftea, tea and tna for
 * the rate caption, and message for the loan description. Activity.toJSON turns the whole object
 * back into JSON through Gson.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import com.google.gson.annotations.SerializedName;

public class Loan {
    /**
     * A primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("numberOfInstallments")
    private int numberOfInstallments;
    @SerializedName("totalAmount")
    private Double totalAmount;
    @SerializedName("installmentAmount")
    private Double installmentAmount;
    /**
     * Boxed values, so an absent rate stays null. Activity concatenates these rates directly into
     * the caption as percentages.
     */
    @SerializedName("cftea")
    private Double cftea;
    @SerializedName("tea")
    private Double tea;
    @SerializedName("tna")
    private Double tna;
    /**
     * Not read by Activity, but still carried through Gson serialization.
     */
    @SerializedName("installmentsDescription")
    private String installmentsDescription;
    @SerializedName("message")
    private String message;

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(Double installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public Double getCftea() {
        return cftea;
    }

    public void setCftea(Double cftea) {
        this.cftea = cftea;
    }

    public Double getTea() {
        return tea;
    }

    public void setTea(Double tea) {
        this.tea = tea;
    }

    public Double getTna() {
        return tna;
    }

    public void setTna(Double tna) {
        this.tna = tna;
    }

    public String getInstallmentsDescription() {
        return installmentsDescription;
    }

    public void setInstallmentsDescription(String installmentsDescription) {
        this.installmentsDescription = installmentsDescription;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
