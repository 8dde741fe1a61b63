/*
 * Parses the finalizeCoupon reply, keeping only the object under "Response" and mapping it into a
 * Transfer with Gson.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.FinalizeCoupon;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer.Transfer;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FinalizeCouponParser extends RootUnwrappedParser<Transfer>{

    @Override
    public Transfer parse(String json) throws IOException {

        String trasnferString;

        // The transfer is the content of the "Response" object
        try {
            JSONObject objCoupon = new JSONObject(json);
            JSONObject r = objCoupon.getJSONObject("Response");
            trasnferString = r.toString();
        } catch (JSONException e) {
            // Malformed JSON, a missing "Response" key or a non-object value under it all end here
            // with null, not an exception.
            return null;
        }

        // Example: {"Response":{"a":1}} is re-serialised as {"a":1}, so Transfer fields map from
        // the inner keys.
        return new Gson().fromJson(trasnferString, Transfer.class);

    }

}
