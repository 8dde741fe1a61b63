/*
 * Turns the getCoupon reply body into a CouponResponse: the raw JSON goes to the debug log under
 * tag "PAYcoupon", then Gson maps the whole body, wrapper included.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.entities.CouponResponse;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

public class CouponParser extends RootUnwrappedParser<CouponResponse> {

    @Override
    public CouponResponse parse(String json) throws IOException {
        Log.d("PAYcoupon" ,json);
        // Gson returns null for an empty body instead of throwing.
        return new Gson().fromJson(json, CouponResponse.class);
    }

}
