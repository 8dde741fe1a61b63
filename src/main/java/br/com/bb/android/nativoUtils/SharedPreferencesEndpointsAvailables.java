/*
 * Keeps service endpoint URLs, keyed by name, in one SharedPreferences file. reloadEndpoints
 * replaces the whole set with the given map, and getPreference reads one URL by key. The static
 * strings hold the file name and endpoint key names.
 */
package br.com.bb.android.nativoUtils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesEndpointsAvailables {

    public static String ID_SHARED_PREFERENCES_ENDPOINTS = "shared_preferences_endpoints";
    public static String ENDPOINT_GET_CLIENT_ACCOUNTS = "endpointGetClientAccounts";
    public static String ENDPOINT_INIT_TRANSFER = "endpointInitTransfer";
    public static String ENDPOINT_CONFIRM_TRANSFER = "endpointConfirmTransfer";
    public static String ENDPOINT_GET_CONTACTOS_MODO = "endpointContactos";
    public static String ENDPOINT_VALIDACION_CONTACTO_UNICO = "endpointValidacionContactoUnico";
    public static String FEED_ACTIVIDADES_PAYMENT_LIST = "endpointFeedActividadesPaymentList";

    public static String ENDPOINT_PAGO_QR = "endpointPagoQr";
    public static String ENDPOINT_PEDIDO_DINERO = "endpointPedidoDinero";
    public static String ENDPOINT_ENVIO_DINERO = "endpointEnvioDinero";

    public void reloadEndpoints(Context ctx, Map<String, String> dataEndpoints) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(ID_SHARED_PREFERENCES_ENDPOINTS, MODE_PRIVATE);

        // commit runs synchronously, so the old entries are gone before the new ones are written.
        // A null map leaves the file empty.
        sharedPreferences.edit().clear().commit();

        if (dataEndpoints != null) {
            for (String endpoint : dataEndpoints.keySet()) {
                String url = dataEndpoints.get(endpoint);
                // Keys and URLs are stored as given, one apply per entry. A null URL removes its
                // key instead of storing it.
                sharedPreferences.edit().putString(endpoint, url).apply();
            }
        }
    }

    /**
     * A missing key yields the text "NO SE ENCUENTRA EL SERVICIO" rather than null, so callers see
     * that string for an unknown endpoint.
     */
    public static String getPreference(Context ctx, String origin) {
        return ctx.getSharedPreferences(ID_SHARED_PREFERENCES_ENDPOINTS, MODE_PRIVATE)
                .getString(origin, "NO SE ENCUENTRA EL SERVICIO");

    }
}
