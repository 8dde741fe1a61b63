/*
 * Fetches the client's accounts from the endpoint stored under the get-client-accounts preference
 * key and returns them as a ResponseAccountService. The only parameter sent is the generated
 * device id. GetAccountsParser rewrites and binds the reply, and a ServiceManager runs the
 * exchange between request and parser.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.ResponseAccountService;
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

/**
 * Class responsible for encapsulating the service that will return all the
 * clients accounts.
 */
public class GetAccountsService {
    /**
     * Request parameter name for the device id, identical to the one used by the other services
     * here.
     */
    private final static String DEVICE_ID = "vfUniqueID";

    public static ResponseAccountService getAccounts(Context context) throws JsonParseException,
            JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // Read on every call rather than kept in this class, so the request always uses the value
        // stored at that moment.
        String endpoint = SharedPreferencesEndpointsAvailables.getPreference(context ,SharedPreferencesEndpointsAvailables.ENDPOINT_GET_CLIENT_ACCOUNTS);

        ServerRequest sr = ServerRequest.createAServerRequest()
                .requestingOn(endpoint)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        // execute has to run before getResult; the result is GetAccountsParser's output for the
        // reply.
        ServiceManager<ResponseAccountService> serviceManager = new ServiceManager<ResponseAccountService>(sr, new GetAccountsParser(), context, "", true);
        serviceManager.execute();
        return serviceManager.getResult();
    }
}
