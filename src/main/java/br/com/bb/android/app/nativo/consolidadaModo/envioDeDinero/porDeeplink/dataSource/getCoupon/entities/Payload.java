/*
 * Gson model of a coupon: note, id, user, amount and creation time.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.entities;

import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("note")
    private String note;

    @SerializedName("id")
    private String id;

    @SerializedName("user")
    private String user;

    /**
     * The JSON key "amount" fills ammount; as a boxed Double it is null when absent, and 25
     * arrives as 25.0.
     */
    @SerializedName("amount")
    private Double ammount;

    /**
     * "createdAt" lands in date as the raw string; no date parsing happens here.
     */
    @SerializedName("createdAt")
    private String date;

    public String getNote() {
        return note;
    }

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public Double getAmmount() {
        return ammount;
    }

    public String getDate() {
        return date;
    }
}
