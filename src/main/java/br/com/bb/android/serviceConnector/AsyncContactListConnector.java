/*
 * Sends a contacts string to ServicesConnector.getValidarContactos on an AsyncTask worker thread
 * and passes the returned object to callback.completed on the main thread. When one of the seven
 * caught checked exceptions is thrown, its stack trace is printed and the callback gets null.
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

public class AsyncContactListConnector extends AsyncTask<String, Void, Object> {

    private final String TAG = "AsyncContactListConnector";
    private Callback callback;
    private String contactos;
    private Context context;

    /**
     * Unlike the other connectors in this package, this constructor takes the contacts string
     * first and the context second.
     */
    public AsyncContactListConnector(String contactos, Context context, Callback callback) {
        this.contactos = contactos;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(String... params) {
        // The execute arguments are ignored; the contacts come only from the constructor.
        try {
            return ServicesConnector.getValidarContactos(context,contactos);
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
        // Reached only after a caught exception, giving the callback null.
        return null;
    }

    /**
     * Delivers on the main thread, and is skipped when the task is cancelled.
     */
    @Override
    protected void onPostExecute(Object result) {
        callback.completed(result);
    }
}
