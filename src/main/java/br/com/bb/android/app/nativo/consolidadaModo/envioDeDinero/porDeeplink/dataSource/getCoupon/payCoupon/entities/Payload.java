/*
 * Gson-mapped holder for the fields of a coupon payment answer, each kept as the JSON string it
 * arrives as. It has no setters, so values come only from deserialization.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A paid coupon's transfer data, handed on to finalizeCoupon.
 */
public class Payload {

    /**
     * Amount is text, so any parsing or formatting is left to whoever reads it.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("recipientCbu")
    private String recipientCbu;

    @SerializedName("transferId")
    private String transferId;

    public String getAmount() {
        return amount;
    }

    public String getRecipientCbu() {
        return recipientCbu;
    }

    public String getTransferId() {
        return transferId;
    }
}
