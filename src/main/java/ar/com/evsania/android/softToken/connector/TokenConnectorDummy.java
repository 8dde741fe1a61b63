/*
 * Connector that returns fixed values instead of calling the token SDK, and calls each callback at
 * once on the caller's thread. Only processSeed touches storage, through the inherited saveSeed.
 */
package ar.com.evsania.android.softToken.connector;

import android.content.Context;

import com.drareza.androidsdkwithbankcode.SeedCallback;
import com.drareza.androidsdkwithbankcode.TimeDeltaCallback;

public class TokenConnectorDummy extends TokenConnector {

    @Override
    public void obtenerSemillaToken(final String cod_asoc, final String to, final SeedCallback callback, Context context){
        callback.onResultsAvailable("Semilla Encriptada");
    }

    @Override
    public void sincronizeToken(Boolean mode, final TimeDeltaCallback callback) {
        callback.onResultsAvailable(30000L, 10);
    }

    @Override
    public Long getTimeLeftToken(Long delta){
        return 10L;
    }

    @Override
    public String getToken(final Context context, final String seed, final Long delta){
        return "0101010101";
    }

    @Override
    public String processSeed(Context context, String seed, String uid){
        // Saves the fixed seed, so a later loadSeed returns "Seed Encriptada", just as the
        // inherited processSeed leaves its result readable.
        saveSeed(context, "Seed Encriptada");
        return "Seed Encriptada";
    }
}
