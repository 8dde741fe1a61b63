/*
 * Asks the onboarding service whether the user's credit cards must be linked, sending only an
 * identifier generated for the device. It returns the answer parsed by VinculacionTarjetaParse.
 * Like the token connector it is static and keeps no state, and parser or connection exceptions
 * reach the caller.
 */
package br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.entities.VinculacionTarjetaCredito;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ServiceConnectorVinculacionTarjetaCredito {
    private final static String DEVICE_ID = "vfUniqueID";


    public static VinculacionTarjetaCredito getVinculacionTarjetaCredito(Context mContext) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest mServerRequest = ServerRequest.createAServerRequest().requestingOn("servico/ServicoModoOnboarding/verificarTarjetas")
                .addingParameter("vfUniqueID", IDHManager.generateDeviceId(mContext))
                .withinContext(mContext);

        final ServiceManager<VinculacionTarjetaCredito> serviceManager = new ServiceManager<>(mServerRequest, new VinculacionTarjetaParse(), mContext, "", true);
        serviceManager.execute();

        // VinculacionTarjetaParse does not throw when the JSON cannot be read; it returns defaults
        // instead. A malformed body therefore yields debeVincular false rather than a parser
        // exception.
        VinculacionTarjetaCredito result = serviceManager.getResult();
        return result;


    }


}
