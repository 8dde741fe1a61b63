/*
 * Holds the initial-transfer section of a transfer reply: currency type, amount, receiver name,
 * receiver CBU and transaction id, all kept as strings. Gson fills the fields by their serialized
 * names, and the class exposes only getters, so values stay as received.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer;

import com.google.gson.annotations.SerializedName;

public class InitTransfer {

    @SerializedName("currencyType")
    private String currencyType;

    @SerializedName("amount")
    private String amount;

    @SerializedName("receiverName")
    private String receiverName;

    @SerializedName("receiverCBU")
    private String receiverCBU;

    @SerializedName("transactionId")
    private String transactionId;


    public String getCurrencyType() {
        return currencyType;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverCBU() {
        return receiverCBU;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
