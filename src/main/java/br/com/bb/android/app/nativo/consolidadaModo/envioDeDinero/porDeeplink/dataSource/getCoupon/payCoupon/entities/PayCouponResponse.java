/*
 * Gson model for the pay-coupon reply, whose top-level "Response" key holds the nested Response
 * object.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.entities;

import com.google.gson.annotations.SerializedName;

public class PayCouponResponse {
    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
