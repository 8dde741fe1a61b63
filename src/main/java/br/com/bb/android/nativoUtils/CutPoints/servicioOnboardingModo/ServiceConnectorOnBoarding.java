/*
 * Asks the onboarding verification service whether this device must go through onboarding. It
 * builds a request to SERVICE_ONBOARDING that carries a generated device id, runs it through
 * ServiceManager with ModoPlaySistemicoParse and returns the parsed result. Declared exceptions
 * reach the caller; ModoPlaySistemicoManager catches them and returns null instead.
 */
package br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ServiceConnectorOnBoarding {



    private static final String SERVICE_ONBOARDING = "servico/ModoPlaySistemico/verificar";
    private static final String DEVICE_ID = "vfUniqueID";

    public static ModoPlaySistemico getValidarOnBoardingMasivo(Context context) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // The device id is sent under the DEVICE_ID parameter name and is generated from the
        // context on each call.
        ServerRequest request = ServerRequest.createAServerRequest().requestingOn(SERVICE_ONBOARDING)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);


        ServiceManager<ModoPlaySistemico> serviceManager = new ServiceManager<>(request, new ModoPlaySistemicoParse(), context, "", true);
        serviceManager.execute();

        // The result is read only after execute has been called on the same ServiceManager.
        return serviceManager.getResult();
    }
}
