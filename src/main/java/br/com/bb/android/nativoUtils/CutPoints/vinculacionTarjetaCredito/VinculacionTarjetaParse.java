/*
 * Reads the card-linking answer with org.json. It first renames both spellings of the server's
 * type name, so the payload is found under the key VinculacionTarjetaCredito. JSON errors are
 * printed and swallowed, and whatever fields were set before the failure are returned.
 */
package br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito;

import android.util.Log;

import br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.entities.VinculacionTarjetaCredito;
import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VinculacionTarjetaParse extends RootUnwrappedParser<VinculacionTarjetaCredito> {
    @Override
    public VinculacionTarjetaCredito parse(String response) throws IOException {
        //reemplazar clase
        String modelo = response.replace("ArComBancopatagoniaMovModeloOnboardingVinculacionTarjetasDTO","VinculacionTarjetaCredito")
                                .replace("ar.com.bancopatagonia.mov.modelo.onboarding.VinculacionTarjetasDTO","VinculacionTarjetaCredito")
                                .replace("\n", "");

        VinculacionTarjetaCredito vinculacionTarjeta = new VinculacionTarjetaCredito();
        JSONObject jsonObject;

        Log.d("vinculacionTC", modelo);

        try {
            jsonObject = new JSONObject(modelo);
            jsonObject = jsonObject.getJSONObject("VinculacionTarjetaCredito");
            // debeVincular is required: if it is missing, getBoolean throws and the result keeps
            // its defaults (false, "", ""). If it is true but redireccion is missing, the result
            // keeps debeVincular true with empty redireccion and status.
            vinculacionTarjeta.setDebeVincular(jsonObject.getBoolean("debeVincular"));
            if(vinculacionTarjeta.getDebeVincular()){
                //redireccion
                vinculacionTarjeta.setRedireccion(jsonObject.getString("redireccion"));
            }

            // A missing status counts as "ok". A status other than "ok" forces debeVincular to
            // false, so debeVincular true with status "error" ends as false.
            if(!jsonObject.has("status")){
                vinculacionTarjeta.setStatus("ok");
            }else{
                vinculacionTarjeta.setStatus(jsonObject.getString("status"));
                if(!vinculacionTarjeta.hasStatusOK()) {
                    vinculacionTarjeta.setDebeVincular(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return vinculacionTarjeta;
    }

}
