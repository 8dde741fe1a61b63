/*
 * Polls a confirmation status on an AsyncTask worker thread by passing the constructor's waiting
 * action and transaction id to ServicesConnector.getConfirmacionStatusProgress, then gives the
 * result to callback.completed on the main thread. A caught checked exception of the seven listed
 * types is printed and turned into a null result.
 */
package br.com.bb.android.serviceConnector;

import android.content.Context;
import android.os.AsyncTask;

import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.interfaces.Callback;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class AsyncConfirmacionLoadingConnector extends AsyncTask<String, Void, Object> {

    private final String TAG = "AsyncStatusProgress";
    private Context context;
    private final Callback callback;
    private final String acaoEspera;
    private final String idTransaccion;

    /**
     * Both strings are final and fixed per instance, so polling another transaction needs a new
     * task.
     */
    public AsyncConfirmacionLoadingConnector(Context context, Callback callback, String acaoEspera, String idTransaccion) {
        this.context = context;
        this.callback = callback;
        this.acaoEspera = acaoEspera;
        this.idTransaccion = idTransaccion;
    }

    @Override
    protected Object doInBackground(String... params) {
        // The execute varargs are unused; only the stored fields feed the request.
        try {
            return ServicesConnector.getConfirmacionStatusProgress(context, acaoEspera, idTransaccion);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (NetworkOutOfRangeException e) {
            e.printStackTrace();
        } catch (CouldNotCreateHttpConnectionToServerException e) {
            e.printStackTrace();
        } catch (ResponseWithErrorException e) {
            e.printStackTrace();
        } catch (CouldNotDecompressResponseException e) {
            e.printStackTrace();
        } catch (MessageErrorException e) {
            e.printStackTrace();
        }
        // Null marks a caught failure; unchecked exceptions are not caught here.
        return null;
    }

    /**
     * Called on the main thread only when the task was not cancelled.
     */
    @Override
    protected void onPostExecute(Object result) {
        callback.completed(result);
    }

}
