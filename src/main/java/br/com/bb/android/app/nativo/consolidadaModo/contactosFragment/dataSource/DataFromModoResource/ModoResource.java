/*
 * Sends one request carrying a contact list string and a device ID, and returns the phone strings
 * parsed from the reply. The endpoint path comes from stored preferences. ServiceManager runs the
 * request with ModoParse as its parser, and the result is read back after execute. The declared
 * connector and JSON exceptions pass straight to the caller.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataFromModoResource;

import android.content.Context;
import android.util.Log;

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

import java.util.List;

public class ModoResource {

    private static final String DEVICE_ID = "vfUniqueID";



    public static List<String> getUsersWithModo(Context context, String listaContactos)
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
            CouldNotDecompressResponseException, MessageErrorException {

        Log.d("asdfasdfasdf", "getUsersWithModo");

        // The endpoint is not written in the code: it is read from
        // SharedPreferencesEndpointsAvailables under the ENDPOINT_GET_CONTACTOS_MODO key.
        String endpoint = SharedPreferencesEndpointsAvailables.getPreference(context,
                SharedPreferencesEndpointsAvailables.ENDPOINT_GET_CONTACTOS_MODO);
        // listaContactos is sent unchanged as the modoContactos parameter. The device ID from
        // IDHManager goes under the parameter name held in DEVICE_ID.
        ServerRequest serverRequest = ServerRequest.createAServerRequest()
                .requestingOn(endpoint)
                .addingParameter("modoContactos", listaContactos)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        final ServiceManager<List<String>> connector = new ServiceManager(serverRequest, new ModoParse(), context, "", true);
        connector.execute();

        // If the reply lacks the expected nesting, ModoParse has already turned it into an empty
        // list.
        return connector.getResult();
    }

}
