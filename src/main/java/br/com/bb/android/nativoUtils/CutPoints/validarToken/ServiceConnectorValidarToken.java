/*
 * Builds a request to the token validation service carrying a token, a document and its type, plus
 * an identifier generated for the device. It runs the request through ServiceManager with
 * ValidarTokenParser and returns the parsed TokenValido. The method is static and keeps no state
 * between calls.
 */
package br.com.bb.android.nativoUtils.CutPoints.validarToken;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.tokenRefactor.entities.TokenValido;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ServiceConnectorValidarToken {
    private final static String DEVICE_ID = "vfUniqueID";


    /**
     * The parameters map in order to the "token", "documentoBanelco" and "tipoDocumentoBanelco"
     * request parameters, and ValidacionToken passes its generated token as seed and the document
     * number as jwtThales. Parser and connection exceptions are not caught here; they reach the
     * caller.
     */
    public static TokenValido validarToken(Context mContext, String seed, String jwtThales, String type ) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
        ServerRequest mServerRequest = ServerRequest.createAServerRequest().requestingOn("servico/ServicoToken/validarToken")
                .addingParameter("token", seed)
                .addingParameter("documentoBanelco", jwtThales)
                .addingParameter("tipoDocumentoBanelco", type)
                .addingParameter("vfUniqueID", IDHManager.generateDeviceId(mContext))
                .withinContext(mContext);
        final ServiceManager<TokenValido> serviceManager = new ServiceManager<>(mServerRequest, new ValidarTokenParser(), mContext, "", true);
        serviceManager.execute();

        // The result is read only after execute() has returned and is passed on as is;
        // ValidacionToken checks it for null.
        TokenValido result = serviceManager.getResult();
        return result;


    }


}
