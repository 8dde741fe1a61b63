/*
 * Coupon payload plus the server's success flag; an absent "success" key reads as false, so false
 * alone does not show that the server reported failure.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.entities;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("payload")
    private Payload payload;

    @SerializedName("success")
    private boolean success;

    public Payload getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
