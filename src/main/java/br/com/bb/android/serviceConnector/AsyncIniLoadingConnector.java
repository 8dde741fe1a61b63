/*
 * Fetches an initial status on an AsyncTask worker thread by calling
 * ServicesConnector.getIniStatusProgress with the context and waiting action given to the
 * constructor, then hands the result to callback.completed on the main thread. Any of the seven
 * caught checked exceptions is printed and replaced by a null result.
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

public class AsyncIniLoadingConnector extends AsyncTask<String, Void, Object> {

    private final String TAG = "AsyncStatusProgress";
    private Context context;
    private final Callback callback;
    private final String acaoEspera;

    /**
     * An AsyncTask runs once, so each request needs a fresh instance built here.
     */
    public AsyncIniLoadingConnector(Context context, Callback callback, String acaoEspera) {
        this.context = context;
        this.callback = callback;
        this.acaoEspera = acaoEspera;
    }

    @Override
    protected Object doInBackground(String... params) {
        // Reads only the stored fields; values passed to execute are not used.
        try {
            return ServicesConnector.getIniStatusProgress(context, acaoEspera);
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
        // Null signals a caught exception, and the callback must handle it.
        return null;
    }

    /**
     * Not called if the task is cancelled.
     */
    @Override
    protected void onPostExecute(Object result) {
        callback.completed(result);
    }
}
