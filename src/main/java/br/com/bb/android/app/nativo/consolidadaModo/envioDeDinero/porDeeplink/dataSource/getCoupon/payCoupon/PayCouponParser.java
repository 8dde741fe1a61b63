/*
 * Maps the payCoupon reply into a PayCouponResponse with Gson after logging the raw JSON under the
 * same "PAYcoupon" tag the getCoupon parser uses.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.entities.PayCouponResponse;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

public class PayCouponParser extends RootUnwrappedParser<PayCouponResponse>{

    @Override
    public PayCouponResponse parse(String json) throws IOException {

        Log.d("PAYcoupon" ,json);

        // No unwrapping: Gson receives the whole body, top-level keys included.
        return new Gson().fromJson(json, PayCouponResponse.class);

    }

}
