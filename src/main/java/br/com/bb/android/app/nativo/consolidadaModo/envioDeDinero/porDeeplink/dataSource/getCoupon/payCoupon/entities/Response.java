/*
 * Gson model for the body inside the pay-coupon reply: a payload, a success flag and a
 * PatagoniaError. Gson leaves a missing "success" key at the primitive default, false.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.entities;

import br.com.bb.android.app.nativo.core.PatagoniaError.PatagoniaError;

import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("payload")
    private Payload payload;

    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private PatagoniaError error;

    public Payload getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }

    public PatagoniaError getError() {
        return error;
    }
}
