/*
 * Holds one dated point of a period graphic, bound from JSON by Jackson: a date string, credit and
 * debit amounts, and a nested BankStatement summary. Credit and debit can be set either as floats
 * or from formatted number strings.
 */
package br.com.bb.android.mypage.periodGraphic;

import br.com.bb.android.mypage.bankStatement.BankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName("itens")
public class GraphicPeriodItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("date")
    private String date;

    private float credit;

    private float debit;

    @JsonProperty("periodSummary")
    private BankStatement periodSummary;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    /**
     * The JSON "credit" value is bound through this annotated String overload, not the float
     * setter.
     */
    @JsonProperty("credit")
    public void setCredit(String credit) {
        // Treats '.' as a thousands separator and ',' as the decimal mark: "1.234,56" becomes
        // "1234,56", then "1234.56", and parses to 1234.56f. A null string throws
        // NullPointerException, and an empty or non-numeric one throws NumberFormatException.
        this.credit = Float.parseFloat(credit.replace(".","").replace(",", "."));
    }

    public float getDebit() {
        return debit;
    }

    public void setDebit(float debit) {
        this.debit = debit;
    }

    @JsonProperty("debit")
    public void setDebit(String debit) {
        // Same conversion as the credit setter, so "10,5" parses to 10.5f.
        this.debit = Float.parseFloat(debit.replace(".","").replace(",", "."));
    }

    public BankStatement getPeriodSummary() {
        return periodSummary;
    }

    public void setPeriodSummary(BankStatement graphicSummary) {
        this.periodSummary = graphicSummary;
    }
}
