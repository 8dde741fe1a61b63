/*
 * Extracts the object under the top-level "Response" key and binds it to a Transfer with Gson, the
 * same unwrapping that CompleteTransferParser performs.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer.Transfer;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class InitAndCompleteTransferParser extends RootUnwrappedParser<Transfer> {
    @Override
    public Transfer parse(String json) throws IOException {

        String responseJson;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getJSONObject throws JSONException when the key is absent or its value is not an
            // object, and the catch below handles that.
            responseJson = jsonObject.getJSONObject("Response").toString();
        } catch (JSONException e) {
            // Both unparseable text and a missing "Response" object end here, returning null
            // rather than raising.
            return null;
        }
        Gson g = new Gson();

        return g.fromJson(responseJson, Transfer.class);
    }
}
