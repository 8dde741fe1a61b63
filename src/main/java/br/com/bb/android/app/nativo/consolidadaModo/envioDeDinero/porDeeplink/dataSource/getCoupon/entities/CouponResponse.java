/*
 * Gson root of the getCoupon reply; the "Response" object maps into response, left null if the key
 * is absent.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.entities;

import com.google.gson.annotations.SerializedName;

public class CouponResponse {

    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }

}
