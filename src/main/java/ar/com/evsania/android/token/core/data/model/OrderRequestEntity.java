/*
 * Wraps ready-made JSON text under the key order; Gson writes it as an escaped string, not as a
 * nested object.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class OrderRequestEntity {

    @SerializedName("order")
    private String order;

    public OrderRequestEntity(String orderJson){
    this.order=orderJson;
    }
}
