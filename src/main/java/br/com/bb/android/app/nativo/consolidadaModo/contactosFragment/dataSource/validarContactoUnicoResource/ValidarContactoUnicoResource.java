/*
 * Sends one phone number and a device id to the endpoint stored under
 * ENDPOINT_VALIDACION_CONTACTO_UNICO and returns the parsed reply. It builds a ServerRequest
 * carrying both parameters and hands it, with a ValidarContactoUnicoParse, to a ServiceManager.
 * The value returned is whatever getResult holds once execute has returned. Every listed connector
 * or parsing exception propagates unchanged to the caller, and FragmentContactosModoViewModel
 * calls this from a worker thread.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.entityService.ValidacionContactoUnico;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.SharedPreferencesEndpointsAvailables;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ValidarContactoUnicoResource {

    private static final String DEVICE_ID = "vfUniqueID";

    public static ValidacionContactoUnico validarContactoUnico(Context context, String numeroTelefono) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // The endpoint is looked up on every call, so a change to the stored preference takes
        // effect on the next validation.
        String endpoint = SharedPreferencesEndpointsAvailables.getPreference(
                context,
                SharedPreferencesEndpointsAvailables.ENDPOINT_VALIDACION_CONTACTO_UNICO);

        ServerRequest serverRequest = ServerRequest.createAServerRequest()
                .requestingOn(endpoint)
                .addingParameter ("phoneNumber", numeroTelefono)
                .addingParameter("vfUniqueID", IDHManager.generateDeviceId(context)).withinContext(context);

        ServiceManager<ValidacionContactoUnico> serviceManager = new ServiceManager<ValidacionContactoUnico>(
                serverRequest,
                new ValidarContactoUnicoParse(),
                context,
                "",
                true);
        // execute has to run before getResult, otherwise there is no parsed result to read.
        serviceManager.execute();
        return serviceManager.getResult();
    }

}
