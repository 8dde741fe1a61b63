/*
 * Holds the payload of a transfer reply: transaction and control numbers, receiver id, reason,
 * date-time text and a nested InitTransfer, all read through getters after Gson fills them.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer;

import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("transactionNumber")
    private String transactionNumber;


    @SerializedName("receiverId")
    private String receiverId;

    @SerializedName("reason")
    private String reason;

    @SerializedName("controlNumber")
    private String controlNumber;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("initTransfer")
    private InitTransfer initTransfer;

    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, a
     * string a String, and an object a map, so callers must check the type.
     */
    @SerializedName("amount")
    private Object amount;

    public String getDateTime() {
        return dateTime;
    }

    public String getReason() {
        return reason;
    }

    public Object getAmount() {
        return amount;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public InitTransfer getInitTransfer() {
        return initTransfer;
    }

    public String getControlNumber() {
        return controlNumber;
    }
}
