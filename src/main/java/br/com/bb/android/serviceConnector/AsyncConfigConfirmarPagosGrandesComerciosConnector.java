/*
 * Runs ServicesConnector.getStatusProgressConfirmarPagosGrandesComercio on an AsyncTask worker
 * thread with the context, action and QR amount given to the constructor. Whatever it returns is
 * delivered to callback.completed on the main thread. If the call throws one of the seven caught
 * checked exceptions, the stack trace is printed and the callback receives null instead, so
 * callers must treat null as a failed request.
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

public class AsyncConfigConfirmarPagosGrandesComerciosConnector extends
        AsyncTask<String, Void, Object> {

    private final String TAG = "AsyncStatusProgress";
    private Context context;
    private final Callback callback;
    private String acao;
    private String modoPagoQRMonto;
    private String modoPagoIdTarjeta;
    private String TipoMetodoPago;
    private String modoP2MCodigoQr;
    private String modoNumeroTarjeta;
    private String modoTarjetaTipoProducto;
    private String vfPlataforma;
    private String vfUniqueID;
    private String vfVersion;
    private String modoQrIntencionDePago;
    private String modoTipoTarjeta;

    /**
     * Only these four values are stored, and an AsyncTask instance can be executed once, so a new
     * connector is needed for each request.
     */
    public AsyncConfigConfirmarPagosGrandesComerciosConnector(Context context, Callback callback, String acao, String modoPagoQRMonto) {
        this.context = context;
        this.callback = callback;
        this.acao = acao;
        this.modoPagoQRMonto = modoPagoQRMonto;
    }

    @Override
    protected Object doInBackground(String... params) {
        // The varargs given to execute are never read; all input comes from the fields set by the
        // constructor.
        try {
            return ServicesConnector.getStatusProgressConfirmarPagosGrandesComercio(context, acao, modoPagoQRMonto);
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
        // Reached only through one of the catch blocks above; unchecked exceptions are not caught
        // and leave doInBackground instead.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        callback.completed(result);
    }
}
