/*
 * Wraps each backend call as a static method that builds a ServerRequest with the builder, adds
 * that call's parameters, hands it to a ServiceManager with the parser for that response type,
 * runs execute and returns getResult. Every manager here uses the four-argument constructor and an
 * empty client account id. So ServiceManager first looks for stored JSON under the request's
 * relative path and that empty id, and reaches the server only when the lookup gives nothing. No
 * exception is caught here; failures from the connection, the server or parsing pass straight to
 * the caller.
 */
package br.com.bb.android.serviceConnector;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.models.ConfigConfirmarPagosScreenGrandesComerciosRs;
import br.com.bb.android.models.ConfigLoadingScreenGrandesComerciosRs;
import br.com.bb.android.models.ConfigLoadingScreenRs;
import br.com.bb.android.models.ConfirmacionLoadingScreenRs;
import br.com.bb.android.models.ContactListRs;
import br.com.bb.android.models.IniLoadingScreenRs;
import br.com.bb.android.models.LoadingScreenRs;
import br.com.bb.android.parser.ConfigLoadingScreenParser;
import br.com.bb.android.parser.ConfirmacionLoadingScreenParser;
import br.com.bb.android.parser.ContactListParser;
import br.com.bb.android.parser.IniLoadingScreenParser;
import br.com.bb.android.parser.LoadingScreenParser;
import br.com.bb.android.parser.layout.ConfigGrandesComerciosConfirmarPagosScreenParser;
import br.com.bb.android.parser.layout.ConfigGrandesComerciosLoadingScreenParser;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ServicesConnector {
    private static final String Hash = "HashVU";
    /**
     * Parameter name under which the device identifier is sent; getStatusProgress and
     * getStatusProgressGrandesComercio spell the same key as a literal.
     */
    private static final String DEVICE_ID = "vfUniqueID";

    /**
     * Uses a fixed relative path, while the other methods take theirs from services, and sends the
     * contact mode with the identifier IDHManager generates for this context. The result is null
     * when the connector returns no bytes, because ServiceManager then returns without parsing.
     */
    public static ContactListRs getValidarContactos(Context context, String modoContactos) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn("servico/ServicoContactosModo/" + "validarContactos")
                .addingParameter("modoContactos", modoContactos)
                .addingParameter(DEVICE_ID,  IDHManager.generateDeviceId(context))
                .withinContext(context);

        // The empty client id is part of the key for both the stored-JSON lookup and the update in
        // ServiceManager, so one stored reply for this path serves every call made through here.
        ServiceManager<ContactListRs> serviceManager = new ServiceManager<>(aServerRequest,
                new ContactListParser(), context, "");
        serviceManager.execute();
        return serviceManager.getResult();
    }

    /**
     * Polls the status of a transaction on the endpoint given by services. The stored-JSON lookup
     * in ServiceManager is given the path and the empty client id but not idTransaccion.
     */
    public static LoadingScreenRs getStatusProgress(Context context, String services, String idTransaccion)
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn(services)
                .addingParameter("idTransaccion", idTransaccion)
                .addingParameter("vfUniqueID", IDHManager.generateDeviceId(context))
                .withinContext(context);
        ServiceManager<LoadingScreenRs> serviceManager = new ServiceManager<>(aServerRequest,
                new LoadingScreenParser(), context, "");

        serviceManager.execute();
        LoadingScreenRs response = serviceManager.getResult();
        return response;
    }

    /**
     * Sends eleven caller-supplied values, each under a key equal to its parameter name. Unlike
     * the other methods, the device identifier arrives as vfUniqueID instead of being generated
     * here.
     */
    public static ConfigLoadingScreenGrandesComerciosRs getStatusProgressGrandesComercio(Context context, String services,
                                                                                         String modoPagoIdTarjeta, String tipoMetodoPago, String modoP2MCodigoQr,
                                                                                         String modoNumeroTarjeta, String modoTarjetaTipoProducto, String vfPlataforma,
                                                                                         String vfUniqueID, String vfVersion, String modoPagoQRMonto,
                                                                                         String modoQrIntencionDePago, String modoTipoTarjeta
                                                                                         )
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn(services)
                .addingParameter("modoPagoIdTarjeta", modoPagoIdTarjeta)
                .addingParameter("tipoMetodoPago", tipoMetodoPago)
                .addingParameter("modoP2MCodigoQr", modoP2MCodigoQr)
                .addingParameter("modoNumeroTarjeta", modoNumeroTarjeta)
                .addingParameter("modoTarjetaTipoProducto", modoTarjetaTipoProducto)
                .addingParameter("vfPlataforma", vfPlataforma)
                .addingParameter("vfUniqueID", vfUniqueID)
                .addingParameter("vfVersion", vfVersion)
                .addingParameter("modoPagoQRMonto", modoPagoQRMonto)
                .addingParameter("modoQrIntencionDePago", modoQrIntencionDePago)
                .addingParameter("modoTipoTarjeta", modoTipoTarjeta)
                .withinContext(context);
        ServiceManager<ConfigLoadingScreenGrandesComerciosRs> serviceManager = new ServiceManager<>(aServerRequest,
                new ConfigGrandesComerciosLoadingScreenParser(), context, "");

        serviceManager.execute();
        return serviceManager.getResult();
    }

    /**
     * Sends only the QR payment amount, with no device identifier, and reads the reply with the
     * confirm-payments layout parser.
     */
    public static ConfigConfirmarPagosScreenGrandesComerciosRs getStatusProgressConfirmarPagosGrandesComercio(Context context, String services,
                                                                                                              String modoPagoQRMonto)
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn(services)
                .addingParameter("modoPagoQRMonto", modoPagoQRMonto)
                .withinContext(context);
        ServiceManager<ConfigConfirmarPagosScreenGrandesComerciosRs> serviceManager = new ServiceManager<>(aServerRequest,
                new ConfigGrandesComerciosConfirmarPagosScreenParser(), context, "");

        serviceManager.execute();
        return serviceManager.getResult();
    }

    // CONFIG PROGRESS SCREEN
    public static ConfigLoadingScreenRs getConfigStatusProgress(Context context, String services)
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // Only the device identifier goes with this request. When the lookup in ServiceManager
        // returns stored JSON for this path, that JSON is parsed and the server is not called.
        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn(services)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);
        ServiceManager<ConfigLoadingScreenRs> serviceManager = new ServiceManager<>(aServerRequest,
                new ConfigLoadingScreenParser(), context, "");

        serviceManager.execute();
        ConfigLoadingScreenRs response = serviceManager.getResult();
        return response;
    }

    // CONFIRMACION PROGRESS SCREEN
    public static ConfirmacionLoadingScreenRs getConfirmacionStatusProgress(Context context, String services, String idTransaccion)
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // Takes the same parameters as getStatusProgress, idTransaccion plus the device identifier
        // under DEVICE_ID, but parses the reply into the confirmation model.
        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn(services)
                .addingParameter("idTransaccion", idTransaccion)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);
        ServiceManager<ConfirmacionLoadingScreenRs> serviceManager = new ServiceManager<>(aServerRequest,
                new ConfirmacionLoadingScreenParser(), context, "");

        serviceManager.execute();
        ConfirmacionLoadingScreenRs response = serviceManager.getResult();
        return response;
    }

    //INI SCREEN
    public static IniLoadingScreenRs getIniStatusProgress(Context context, String services) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
        // Like getConfigStatusProgress, it sends only the device identifier;
        // IniLoadingScreenParser builds the result.
        ServerRequest aServerRequest = ServerRequest.createAServerRequest()
                .requestingOn(services)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);
        ServiceManager<IniLoadingScreenRs> serviceManager = new ServiceManager<>(aServerRequest, new IniLoadingScreenParser(), context, "");
        // execute must run before getResult. Before that call, or when no response bytes arrive,
        // getResult returns null.
        serviceManager.execute();
        return serviceManager.getResult();
    }
}
