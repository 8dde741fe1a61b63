/*
 * Runs the individual token check off the UI thread and reports the outcome through a Callback.
 * The constructor stores tipoDocumento, nroDocumento, semilla, prefijo, valor, the context and the
 * callback. The strings passed to execute are ignored. doInBackground calls
 * ClavesInHouseService.verificarTokenIndividuos and records any exception in error. onPostExecute
 * then runs on the main thread and calls exactly one of the two callback methods.
 */
package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarTokenIndividuosRs;

public class verificarTokenIndividuosConnector extends AsyncTask<String, Void, Object> {

    private final String TAG = "AsynkAliasConnector";
    private Context context;
    private Callback callback;
    private String nroDocumento;
    private String tipoDocumento;
    private String semilla;
    private String prefijo;
    private String valor;
    /**
     * Written only by doInBackground and read only by onPostExecute, where it decides which
     * callback method runs.
     */
    private Exception error;

    public verificarTokenIndividuosConnector(String tipoDocumento, String nroDocumento, String semilla, String prefijo, String valor, Context context, Callback callback){
        this.nroDocumento = nroDocumento;
        this.tipoDocumento=tipoDocumento;
        this.semilla = semilla;
        this.prefijo = prefijo;
        this.valor = valor;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns null when the service call throws, keeping the exception for the callback.
     */
    @Override
    protected Object doInBackground(String... strings) {
        VerificarTokenIndividuosRs response = null;
        try {
            response = ClavesInHouseService.verificarTokenIndividuos(context, tipoDocumento, nroDocumento, semilla, prefijo, valor);
        } catch (Exception e) {
            error = e;
        }
        return response;
    }

    @Override
    protected void onPostExecute(Object object) {
        // Checked first, so a failure never reaches completed. The response is null in this case
        // anyway.
        if (error != null) {
            callback.completedWithErrors(error);
            return;
        }
        // object can still be null here if the service returned null without throwing.
        callback.completed(object);
    }

}
