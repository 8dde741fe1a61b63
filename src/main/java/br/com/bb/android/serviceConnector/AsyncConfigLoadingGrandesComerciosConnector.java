/*
 * Requests a payment status for a large-merchant flow on an AsyncTask worker thread. The
 * constructor captures an action plus eleven payment and device strings, and doInBackground
 * forwards them to ServicesConnector.getStatusProgressGrandesComercio. The returned object reaches
 * callback.completed on the main thread; if one of the seven caught checked exceptions is thrown,
 * its stack trace is printed and the callback gets null. Each instance runs once, as AsyncTask
 * allows a single execute call.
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

public class AsyncConfigLoadingGrandesComerciosConnector extends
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
     * Every parameter after the callback is a String, so the compiler cannot catch two swapped
     * arguments. The amount, modoPagoQRMonto, comes tenth among the strings here, after vfVersion,
     * while the field list declares it second.
     */
    public AsyncConfigLoadingGrandesComerciosConnector(Context context, Callback callback,
                                                       String acao,
                                                       String modoPagoIdTarjeta,
                                                       String TipoMetodoPago,
                                                       String modoP2MCodigoQr,
                                                       String modoNumeroTarjeta,
                                                       String modoTarjetaTipoProducto,
                                                       String vfPlataforma,
                                                       String vfUniqueID,
                                                       String vfVersion,
                                                       String modoPagoQRMonto,
                                                       String modoQrIntencionDePago,
                                                       String modoTipoTarjeta) {
        // Each field takes the parameter of the same name; none is checked for null, so a null is
        // passed as it is to the service call.
        this.context = context;
        this.callback = callback;
        this.acao = acao;
        this.modoPagoIdTarjeta = modoPagoIdTarjeta;
        this.TipoMetodoPago = TipoMetodoPago;
        this.modoP2MCodigoQr = modoP2MCodigoQr;
        this.modoNumeroTarjeta = modoNumeroTarjeta;
        this.modoTarjetaTipoProducto = modoTarjetaTipoProducto;
        this.vfPlataforma = vfPlataforma;
        this.vfUniqueID = vfUniqueID;
        this.vfVersion = vfVersion;
        this.modoPagoQRMonto = modoPagoQRMonto;
        this.modoQrIntencionDePago = modoQrIntencionDePago;
        this.modoTipoTarjeta = modoTipoTarjeta;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            // Arguments follow the constructor's order exactly, from acao through modoTipoTarjeta,
            // so a change to either signature must be mirrored here.
            return ServicesConnector.getStatusProgressGrandesComercio(context, acao, modoPagoIdTarjeta, TipoMetodoPago, modoP2MCodigoQr, modoNumeroTarjeta, modoTarjetaTipoProducto, vfPlataforma, vfUniqueID, vfVersion, modoPagoQRMonto, modoQrIntencionDePago, modoTipoTarjeta);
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
        // Reached only after a caught exception; the callback then sees the same null it would get
        // if the service itself returned null.
        return null;
    }

    /**
     * Runs on the main thread, and not at all if the task was cancelled.
     */
    @Override
    protected void onPostExecute(Object result) {
        callback.completed(result);
    }
}
